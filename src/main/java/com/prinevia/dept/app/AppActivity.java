package com.prinevia.dept.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen in the app.
 */
public abstract class AppActivity extends AppCompatActivity {
}
