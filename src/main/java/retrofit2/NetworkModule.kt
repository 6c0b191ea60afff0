package retrofit2

import dagger.Module
import dagger.Provides

/** Dagger module of the network component: supplies the scheduler provider. */
@Module
class NetworkModule {

    @Provides
    fun provideSchedulerProvider(): a_2 = a_2()
}
