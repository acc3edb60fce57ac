package app.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of every activity. Subclasses drop their binding and views in releaseResources, which
 * runs when the activity is destroyed.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    // Hilt activity holder: Hilt fragments and view models of every activity reach the app's
    // components (ActivityRetainedComponentImpl) through it.
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    open fun releaseResources() {}

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }
}
