/*
 * Abstract base for the view-level component, joining the toolbar and search view injectors with
 * Hilt's ViewComponent.
 */
package com.lormevio.app;

import dagger.hilt.internal.GeneratedComponent;

import widgets.SearchInjectable;
import widgets.ToolbarInjectable;

public abstract class ToolbarInjectorBase implements ToolbarInjectable, SearchInjectable, GeneratedComponent, dagger.hilt.android.components.ViewComponent {
    public ToolbarInjectorBase() {
    }
}
