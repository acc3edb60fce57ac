/*
 * Holds five lazily built Retrofit-style API providers and supplies the Hilt component builders
 * for services and retained activities. Each provider wraps a ProviderFactory whose id picks the
 * API interface passed to fa.ApiBuilder. DoubleCheck caches the first result, so each API object
 * is built at most once per ServiceModule instance.
 */
package com.lormevio.app

import com.google.common.collect.ImmutableSet
import java.util.Objects

class ServiceModule : AppInitializerBase() {

    val self = this

    /**
     * The ids 0 to 4 must match the branches in ProviderFactory.get; a wrong id yields a wrongly
     * cast instance or an AssertionError.
     */
    @JvmField var primaryProvider: javax.inject.Provider<app.net.callback.UserApi> = dagger.internal.DoubleCheck.provider(ProviderFactory<app.net.callback.UserApi>(0))

    @JvmField var secondaryProvider: javax.inject.Provider<app.net.callback.ShopApi> = dagger.internal.DoubleCheck.provider(ProviderFactory<app.net.callback.ShopApi>(1))

    @JvmField var tertiaryProvider: javax.inject.Provider<app.net.callback.FestivalApi> = dagger.internal.DoubleCheck.provider(ProviderFactory<app.net.callback.FestivalApi>(2))

    @JvmField var quaternaryProvider: javax.inject.Provider<app.net.callback.ServiceApi> = dagger.internal.DoubleCheck.provider(ProviderFactory<app.net.callback.ServiceApi>(3))

    @JvmField var quinaryProvider: javax.inject.Provider<app.net.callback.ContentApi> = dagger.internal.DoubleCheck.provider(ProviderFactory<app.net.callback.ContentApi>(4))

    @Override
    override fun initialize() {
    }

    @Override
    override fun getDisableFragmentGetContextFix(): MutableSet<Boolean> {
        // An empty Guava ImmutableSet is returned, so no entries are reported; mutating methods on
        // it throw.
        return ImmutableSet.of<Boolean>()  as MutableSet<Boolean>
    }

    @Override
    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        // Both builders receive this module through self, so the components they build share its
        // providers.
        return ServiceComponentBuilder(self)
    }

    override fun retainedComponentBuilder(): dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        return dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder { SingletonComponentImpl(self) }
    }

    class ProviderFactory<T>(val id: Int) : javax.inject.Provider<T> {
        override fun get(): T {
            // Each branch builds a new ApiBuilder and creates one interface; requireNonNull turns
            // a null result into a NullPointerException with the given message.
            when (id) {

                0 ->{
                    val build = fa.ApiBuilder()
                    return Objects.requireNonNull(build.create(app.net.callback.UserApi::class.java), "Cannot return null from a non-@Nullable @Provides method") as T
                }

                1 ->{
                    val b = fa.ApiBuilder()
                    return Objects.requireNonNull(b.create(app.net.callback.ShopApi::class.java), "Cannot return null from a non-@Nullable @Provides method") as T
                }

                2 ->{
                    val b = fa.ApiBuilder()
                    return Objects.requireNonNull(b.create(app.net.callback.FestivalApi::class.java), "Cannot return null from a non-@Nullable @Provides method") as T
                }

                3 ->{
                    val b = fa.ApiBuilder()
                    return Objects.requireNonNull(b.create(app.net.callback.ServiceApi::class.java), "Cannot return null from a non-@Nullable @Provides method") as T
                }

                4 ->{
                    val b = fa.ApiBuilder()
                    return Objects.requireNonNull(b.create(app.net.callback.ContentApi::class.java), "Cannot return null from a non-@Nullable @Provides method") as T
                }

                else -> throw AssertionError(id)
            }
        }
    }

}
