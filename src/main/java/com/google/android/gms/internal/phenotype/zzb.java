package com.google.android.gms.internal.phenotype;

import android.os.IInterface;

/** The binder interface of the phenotype service (com.google.android.gms.phenotype.internal.IPhenotypeService). */
public interface zzb extends IInterface {
}
