/*
 * Shows a stored user's exercise, smoking and alcohol answers, and hides the detail rows that do
 * not apply. onCreate loads the user saved under "user" in TinyDB. onCreateView inflates the
 * layout and binds the views with ButterKnife, and when a user exists, setValues fills the texts
 * and sets each LinearLayout row's visibility from the answers. Each branch compares the answers
 * with equalsIgnoreCase, so "Yes" and "yes" are treated the same.
 */
package com.briretor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretor.R;
import com.briretor.model.User;
import com.briretor.util.TinyDB;

public class ProfileView3Fragment extends Fragment {

    private final static String TAG = ProfileView3Fragment.class.getSimpleName();
    TinyDB tdb;
    private Context mContext;
    private Activity mActivity;
    /**
     * Null until onCreate, and stays null when nothing is stored, in which case no value or
     * visibility is set.
     */
    public User currUser = null;

    @BindView(R.id.txtSmokeProfileView)
    TextView txtSmokeProfileView;
    @BindView(R.id.txtSmokeFrequencyProfileView)
    TextView txtSmokeFrequencyProfileView;
    @BindView(R.id.txtSmokeCountProfileView)
    TextView txtSmokeCountProfileView;
    @BindView(R.id.txtAlcoholFrequencyProfileView)
    TextView txtAlcoholFrequencyProfileView;

    @BindView(R.id.txtExerciseProfileView)
    TextView txtExerciseProfileView;
    @BindView(R.id.txtExerciseDurationProfileView)
    TextView txtExerciseDurationProfileView;
    @BindView(R.id.txtExerciseCountProfileView)
    TextView txtExerciseCountProfileView;
    @BindView(R.id.txtAlcoholProfileView)
    TextView txtAlcoholProfileView;

    /**
     * Containers for the detail rows. Only their visibility changes, while the TextViews inside
     * hold the values.
     */
    @BindView(R.id.alcoholFrequencyProfileView)
    LinearLayout alcoholFrequencyProfileView;
    @BindView(R.id.smokeCountLayoutProfileView)
    LinearLayout smokeCountLayoutProfileView;
    @BindView(R.id.smokeFrequencyLayoutProfileView)
    LinearLayout smokeFrequencyLayoutProfileView;
    @BindView(R.id.exerciseDurationLayoutProfileView)
    LinearLayout exerciseDurationLayoutProfileView;
    @BindView(R.id.exerciseCountLayoutProfileView)
    LinearLayout exerciseCountLayoutProfileView;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mContext = getContext();
        tdb = new TinyDB(getActivity());
        currUser = (User) tdb.getObject("user", User.class);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_profile_view_3, container, false);
        ButterKnife.bind(this, mView);
        // The guard keeps setValues from dereferencing a missing user. The layout's own visibility
        // defaults then apply.
        if(currUser != null)
            setValues();

        return mView;
    }



    /**
     * Precondition: getExercise, getUser_smoking and getAlcohol_yes return non-null strings, and
     * so does getSmoking_rd for a smoker, since equalsIgnoreCase is called on each of them.
     */
    private void setValues() {
        /**Exercise*/
        txtExerciseProfileView.setText(currUser.getExercise());
        // An exercise answer of "daily" (or "DAILY") shows both exercise rows and fills the count
        // and duration.
        if(currUser.getExercise().equalsIgnoreCase("daily")){
            exerciseDurationLayoutProfileView.setVisibility(View.VISIBLE);
            exerciseCountLayoutProfileView.setVisibility(View.VISIBLE);
            txtExerciseCountProfileView.setText(currUser.getExercise_min_day_cnt());
            txtExerciseDurationProfileView.setText(currUser.getExercise_ans());
        }else if(currUser.getExercise().equalsIgnoreCase("rarely")){
            exerciseDurationLayoutProfileView.setVisibility(View.GONE);
            exerciseCountLayoutProfileView.setVisibility(View.GONE);
        }else{
            exerciseDurationLayoutProfileView.setVisibility(View.GONE);
            exerciseCountLayoutProfileView.setVisibility(View.GONE);
        }

        /**Smoking*/txtSmokeProfileView.setText(currUser.getUser_smoking());
        // Smoking texts are written only for a smoker. For anyone else the rows are hidden further
        // down.
        if(currUser.getUser_smoking().equalsIgnoreCase("yes")){
            // An empty frequency blanks both the count and the frequency texts.
            if(currUser.getSmoking_rd().equalsIgnoreCase("")){
                txtSmokeCountProfileView.setText("");
                txtSmokeFrequencyProfileView.setText("");
            }else if(currUser.getSmoking_rd().equalsIgnoreCase("rarely")){
                txtSmokeFrequencyProfileView.setText(currUser.getSmoking_rd());
                txtSmokeCountProfileView.setText("");
            }else{
                txtSmokeCountProfileView.setText(currUser.getSmoking_count());
                txtSmokeFrequencyProfileView.setText("Daily");

            }
        }

        /**Alcohol*/txtAlcoholProfileView.setText(currUser.getAlcohol_yes());
        // The drinking frequency is filled only when the alcohol answer is "yes". Otherwise its
        // row is hidden below.
        if(currUser.getAlcohol_yes().equalsIgnoreCase("yes")){
            txtAlcoholFrequencyProfileView.setText(currUser.getUser_alcohol());
        }


        // The two smoke rows show only for a smoker, and the alcohol row only for a drinker.
        smokeFrequencyLayoutProfileView.setVisibility(currUser.getUser_smoking().equalsIgnoreCase("yes") ? View.VISIBLE : View.GONE);
        alcoholFrequencyProfileView.setVisibility(currUser.getAlcohol_yes().equalsIgnoreCase("yes") ? View.VISIBLE : View.GONE);
        // The count row uses the same test as the frequency row, so it stays visible with blank
        // text for a "rarely" smoker.
        smokeCountLayoutProfileView.setVisibility(currUser.getUser_smoking().equalsIgnoreCase("yes") ? View.VISIBLE : View.GONE);
    }


}
