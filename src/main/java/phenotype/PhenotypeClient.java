/*
 * Binds to the Google Play services phenotype service through the GmsClient base, which takes the
 * service descriptor, start action and minimum APK version from the overrides here.
 * createServiceInterface turns a binder into an interface in three ways. A null binder gives null.
 * A binder whose local interface already implements the service interface gives that local object.
 * Any other binder is wrapped in a proxy that only holds it.
 */
package phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.phenotype.zzb;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class PhenotypeClient
    extends GmsClient<IInterface> {

  public PhenotypeClient(Context context, Looper looper, ClientSettings settings,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener failedListener) {
    super(context, looper, 51, settings, connectionCallbacks, failedListener);
  }

  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
    if (iInterface instanceof zzb) {
      return (zzb) iInterface;
    }
    return new PhenotypeServiceProxy(binder);
  }

  @Override
  public final String getServiceDescriptor() {
    return "com.google.android.gms.phenotype.internal.IPhenotypeService";
  }

  @Override
  public final String getStartServiceAction() {
    return "com.google.android.gms.phenotype.service.START";
  }

  @Override
  public final int getMinApkVersion() {
    return 11925000;
  }
}
