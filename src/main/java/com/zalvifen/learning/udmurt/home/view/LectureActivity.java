package com.zalvifen.learning.udmurt.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvifen.learning.udmurt.R;

import java.io.IOException;
import java.util.Scanner;

/**
 * Shows a lecture's title and its HTML file from the app's assets.
 */
public class LectureActivity extends AppCompatActivity {

    private static final String TITLE_ARG = "title_arg";
    private static final String FILE_ARG = "file_arg";

    /**
     * The file is a path inside the assets, e.g. "lectures/alphabet.html".
     */
    public static void start(Activity activity, String title, String file) {
        // onCreate reads both extras back under the same keys; a missing extra reads as null.
        Intent intent = new Intent(activity, LectureActivity.class);
        intent.putExtra(TITLE_ARG, title);
        intent.putExtra(FILE_ARG, file);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture);
        // The one title serves as both the window title and the heading in the layout.
        String title = getIntent().getStringExtra(TITLE_ARG);
        setTitle(title);
        ((TextView) findViewById(R.id.lecture_heading)).setText(title);
        ((TextView) findViewById(R.id.lecture_text))
                .setText(Html.fromHtml(readAsset(getIntent().getStringExtra(FILE_ARG))));
    }

    private String readAsset(String file) {
        // Reads the asset as UTF-8 and closes the scanner on every path.
        try (Scanner scanner = new Scanner(getAssets().open(file), "UTF-8")) {
            // "\\A" matches only at the start, so the whole file is one token.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            // An asset that cannot be opened shows as an empty lecture instead of stopping the
            // activity.
            return "";
        }
    }
}
