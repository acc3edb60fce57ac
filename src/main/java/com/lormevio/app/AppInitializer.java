/*
 * Single-method hook that ApplicationBase calls once during onCreate, through the application
 * component.
 */
package com.lormevio.app;

public interface AppInitializer {
    void initialize();
}
