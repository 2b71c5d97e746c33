/*
 * Shows the start screen, whose button opens the spin wheel and hands it the point total saved in
 * the private "your_prefs" preferences, or 0 when nothing has been saved yet.
 */
package seldato.earnmoney;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Activity_Main extends AppCompatActivity {

    Button btn_start;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        btn_start = findViewById(R.id.btn_start);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preferences are read at each click rather than in onCreate, so a total the
                // wheel saved after this screen was created is still picked up.
                SharedPreferences sharedpreferences = getSharedPreferences("your_prefs", Activity.MODE_PRIVATE);
                Intent go_to_spin = new Intent(Activity_Main.this, Activity_Spin_Wheel.class);
                // The wheel takes this "INT" extra as the points to go on from, and the tests
                // build the wheel's intent with the same key.
                go_to_spin.putExtra("INT", sharedpreferences.getInt("your_int_key", 0));
                startActivity(go_to_spin);
            }
        });
    }
}
