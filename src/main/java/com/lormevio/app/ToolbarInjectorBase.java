package com.lormevio.app;

import components.InjectionComponent;

import widgets.SearchInjectable;
import widgets.ToolbarInjectable;

/**
 * ViewInjector extends this class to fill the toolbar and search views.
 */
public abstract class ToolbarInjectorBase implements ToolbarInjectable, SearchInjectable, InjectionComponent {
    public ToolbarInjectorBase() {
    }
}
