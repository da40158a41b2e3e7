/*
 * Creates the wallpaper engine: each onCreateEngine builds a new Renderer and hands it, with
 * private preferences named "rajawalisharedprefs", to the library's wallpaper engine.
 */
package com.evmetec.horrorwallfree;

import android.service.wallpaper.WallpaperService;

import rajawali.wallpaper.Wallpaper;

public class Service extends Wallpaper {
    private Renderer mRenderer;

    @Override
    public WallpaperService.Engine onCreateEngine() {
        this.mRenderer = new Renderer(this);
        return new Wallpaper.WallpaperEngine(getSharedPreferences("rajawalisharedprefs", MODE_PRIVATE), getBaseContext(), this.mRenderer, false);
    }
}
