/*
 * Shows a radio group of colour types and hands every selection change to a ColorTypeListener
 * built with this activity. The screen itself reads and writes no settings.
 */
package se.syreto.athandtuner_free;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import se.syreto.athandtuner_free.b.LayoutIds;
import se.syreto.athandtuner_free.b.MenuIds;
import se.syreto.athandtuner_free.b.ViewIds;

public class ColorTypeChooser extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which otherwise finds no radio group.
        setContentView(LayoutIds.activity_color_type_chooser);
        RadioGroup radioGroup = (RadioGroup) findViewById(ViewIds.radioGroupColorType);
        radioGroup.setOnCheckedChangeListener(new ColorTypeListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_color_type_chooser, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


}
