package com.ixlerel.dev682288.app816004;

/**
 * Base of the dashboard screens.
 */
public abstract class DashboardActivity extends AndromoActivity {
}
