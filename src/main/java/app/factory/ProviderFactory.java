/*
 * Builds a new object on each get(): kind 0 gives a LaunchpadApiRepository, and every other kind,
 * negative included, a ScreenViewModel.
 */
package app.factory;

import app.ui2.ScreenViewModel;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<Object> {
  public final int kind;

  public ProviderFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        return new LaunchpadApiRepository();
      default:
        return new ScreenViewModel();
    }
  }
}
