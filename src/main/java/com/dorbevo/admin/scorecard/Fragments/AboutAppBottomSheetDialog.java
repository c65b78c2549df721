/*
 * Shows the installed app's version name in a bottom sheet. The version comes from the package
 * manager's entry for this app's own package name. If that lookup throws NameNotFoundException,
 * the stack trace is printed and the text keeps whatever the layout gives it.
 */
package com.dorbevo.admin.scorecard.Fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbevo.admin.scorecard.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AboutAppBottomSheetDialog extends BottomSheetDialogFragment {
    TextView appversionTV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.about_app_layout, container, false);
        appversionTV= view.findViewById(R.id.appVersionTV);
        PackageInfo info = null;
        try {
            // Flag 0 asks for no extra package data, since only versionName is used.
            info = getActivity().getPackageManager().getPackageInfo( getActivity().getPackageName(), 0);
            appversionTV.setText("Version:"+info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }
}
