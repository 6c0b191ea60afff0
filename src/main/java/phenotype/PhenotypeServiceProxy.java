/*
 * Stands in for the phenotype service interface as a bare holder: its only method, asBinder,
 * returns the wrapped binder.
 */
package phenotype;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.phenotype.zzb;

public final class PhenotypeServiceProxy implements zzb, IInterface{

  public final IBinder my_field;

  public PhenotypeServiceProxy(IBinder iBinder) {
    this.my_field = iBinder;
  }

  @Override
  public final IBinder asBinder() {
    return this.my_field;
  }

}
