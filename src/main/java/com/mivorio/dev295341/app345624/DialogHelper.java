package com.mivorio.dev295341.app345624;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Builds and fills dialog 0, the About dialog that the menu's About item shows.
 */
final class DialogHelper
{
	static Dialog createDialog(final Activity activity)
	{
		return new AlertDialog.Builder(activity)
			.setTitle(R.string.app_name)
			.setPositiveButton(android.R.string.ok, null)
			.create();
	}

	/**
	 * The message is the app's version name, from the package manager.
	 */
	static void prepareDialog(final Dialog dialog)
	{
		final Context context = dialog.getContext();
		try
		{
			((AlertDialog)dialog).setMessage(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
