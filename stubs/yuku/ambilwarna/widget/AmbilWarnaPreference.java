/*
 * A small stand-in for the AmbilWarna colour picker library, which no package registry serves: a
 * preference that stores a colour int and lets the user choose one with red, green and blue sliders.
 */
package yuku.ambilwarna.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaPreference extends Preference {
    public AmbilWarnaPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInteger(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (!restoreValue) {
            persistInt((Integer) defaultValue);
        }
    }

    /** A swatch above red, green and blue sliders; OK stores the colour, Cancel keeps the old one. */
    @Override
    protected void onClick() {
        // Red, green and blue sliders stand in for AmbilWarna's hue and saturation-value picker.
        LinearLayout box = new LinearLayout(getContext());
        View swatch = new View(getContext());
        SeekBar[] channels = new SeekBar[3];
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 96);
        SeekBar.OnSeekBarChangeListener showColor = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                swatch.setBackgroundColor(chosenColor(channels));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (int i = 0; i < 3; i++) {
            channels[i] = new SeekBar(getContext());
            channels[i].setMax(255);
            channels[i].setProgress(getPersistedInt(0) >> (16 - 8 * i) & 0xFF);
            channels[i].setOnSeekBarChangeListener(showColor);
            box.addView(channels[i]);
        }
        swatch.setBackgroundColor(chosenColor(channels));
        new AlertDialog.Builder(getContext()).setTitle(getTitle()).setView(box)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (callChangeListener(chosenColor(channels))) {
                        persistInt(chosenColor(channels));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static int chosenColor(SeekBar[] channels) {
        return Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress());
    }
}
