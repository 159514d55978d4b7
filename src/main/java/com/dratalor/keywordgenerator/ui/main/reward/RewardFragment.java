/*
 * Shows the reward screen with one button and forwards each press to the host activity through
 * RewardListener. The listener is taken in onCreate by casting getActivity().
 */
package com.dratalor.keywordgenerator.ui.main.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dratalor.keywordgenerator.R;
import com.google.android.material.button.MaterialButton;

public class RewardFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RewardListener listener;
    private MaterialButton rewardButton;

    /**
     * The null check ignores presses when no listener is set; onCreate runs before onCreateView,
     * so listener is normally assigned by then.
     */
    private void bindViews(View view){
        rewardButton = view.findViewById(R.id.reward);
        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onRewardClicked();
                }
            }
        });
    }


    /**
     * The system needs a public no-argument constructor to recreate the fragment.
     */
    public RewardFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(ARG_PARAM1);
            String mParam2 = getArguments().getString(ARG_PARAM2);
        }


        // The host activity must implement RewardListener, or this cast throws ClassCastException.
        listener = (RewardListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_reward, container, false);
        bindViews(inflate);

        return inflate;
    }
}
