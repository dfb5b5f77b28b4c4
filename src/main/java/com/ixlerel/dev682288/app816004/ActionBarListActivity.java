/*
 * Abstract AndromoActivity base whose subclasses must handle list item clicks.
 */
package com.ixlerel.dev682288.app816004;

import android.widget.AdapterView;

public abstract class ActionBarListActivity extends AndromoActivity implements AdapterView.OnItemClickListener {

}
