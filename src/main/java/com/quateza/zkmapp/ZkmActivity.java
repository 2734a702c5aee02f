/*
 * Empty TiRootActivity subclass; all launch behaviour comes from the Titanium root activity.
 */
package com.quateza.zkmapp;

import org.appcelerator.titanium.TiRootActivity;

public final class ZkmActivity extends TiRootActivity
{
}
