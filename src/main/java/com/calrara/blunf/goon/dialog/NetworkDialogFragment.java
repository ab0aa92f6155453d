/*
 * A dialog that neither the back key nor an outside touch can close. Its only button launches
 * LoadingActivity and finishes the host activity. onCreateView wires the button, and
 * onActivityCreated sets the window animation style once the dialog's window exists.
 */
package com.calrara.blunf.goon.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calrara.blunf.goon.R;
import com.calrara.blunf.goon.activity.LoadingActivity;

public class NetworkDialogFragment extends AppCompatDialogFragment {


    public static NetworkDialogFragment newInstance(){
        NetworkDialogFragment dialogFragment = new NetworkDialogFragment();
        // This blocks dismissal through the fragment; onCreateView also sets it on the Dialog
        // itself, so both routes stay closed.
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimationWithoutOffset;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_network,container,false);
        Button btnOk = view.findViewById(R.id.btnNetworkDialog);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoadingActivity is started while getActivity() is still attached, and only then
                // is the host finished and the dialog dismissed.
                startActivity(new Intent(getActivity(), LoadingActivity.class));
                getActivity().finish();
                getDialog().dismiss();
            }
        });
        getDialog().setCancelable(false);
        return view;
    }


}
