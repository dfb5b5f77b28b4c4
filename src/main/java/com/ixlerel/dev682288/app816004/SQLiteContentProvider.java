/*
 * Abstract ContentProvider base holding a per-thread in-transaction flag.
 */
package com.ixlerel.dev682288.app816004;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {

	private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<>();
}
