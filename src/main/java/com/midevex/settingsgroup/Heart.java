package com.midevex.settingsgroup;

/**
 * One heart colour of the hearts table: red, green and blue are 0..255, checked marks a colour the
 * wallpaper uses.
 */
public class Heart {
    public int red;
    public int green;
    public int blue;
    public boolean checked;

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public boolean isChecked() {
        return checked;
    }
}
