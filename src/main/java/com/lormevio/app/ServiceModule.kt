package com.lormevio.app

import ac.h0_2
import java.util.Objects

class ServiceModule : ServiceBase() {

    val self = this

    /**
     * The factory id picks the API type, and get() casts without a check, so each id must match
     * its type parameter.
     */
    var primaryProvider: xd.a_2<app.net.callback.UserApi> = wd.a_2.a(ProviderFactory<app.net.callback.UserApi>(0))

    var secondaryProvider: xd.a_2<app.net.callback.ContentApi> = wd.a_2.a(ProviderFactory<app.net.callback.ContentApi>(1))

    var tertiaryProvider: xd.a_2<app.net.callback.AccountApi> = wd.a_2.a(ProviderFactory<app.net.callback.AccountApi>(2))

    var quaternaryProvider: xd.a_2<app.net.callback.MediaApi> = wd.a_2.a(ProviderFactory<app.net.callback.MediaApi>(3))

    var quinaryProvider: xd.a_2<app.net.callback.EventApi> = wd.a_2.a(ProviderFactory<app.net.callback.EventApi>(4))

    @Override
    override fun a() {
    }

    @Override
    override fun b(): MutableSet<Boolean> {
        return h0_2.B  as MutableSet<Boolean>
    }

    @Override
    override fun c(): td.b_2 {
        // The component builder receives this module instance.
        return ServiceComponentBuilder(self)
    }

    class ProviderFactory<T>(val id: Int) : xd.a_2<T> {
        override fun get(): T {
            // Each call builds a fresh ApiBuilder. Any id outside 0 to 4 throws AssertionError
            // with that id.
            when (id) {

                0 ->{
                    val build = fa.ApiBuilder()
                    // A null from create fails at once with a NullPointerException carrying this
                    // message, so callers never receive null.
                    return Objects.requireNonNull(build.create(app.net.callback.UserApi::class.java), "Cannot return null from a non-@Nullable @Provides method") as T
                }

                1 ->{
                    val b = fa.ApiBuilder()
                    return Objects.requireNonNull(b.create(app.net.callback.ContentApi::class.java), "Cannot return null from a non-@Nullable @Provides method") as T
                }

                2 ->{
                    val b = fa.ApiBuilder()
                    return Objects.requireNonNull(b.create(app.net.callback.AccountApi::class.java), "Cannot return null from a non-@Nullable @Provides method") as T
                }

                3 ->{
                    val b = fa.ApiBuilder()
                    return Objects.requireNonNull(b.create(app.net.callback.MediaApi::class.java), "Cannot return null from a non-@Nullable @Provides method") as T
                }

                4 ->{
                    val b = fa.ApiBuilder()
                    return Objects.requireNonNull(b.create(app.net.callback.EventApi::class.java), "Cannot return null from a non-@Nullable @Provides method") as T
                }

                else -> throw AssertionError(id)
            }
        }
    }

}
