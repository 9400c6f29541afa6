/*
 * Shows and edits a user's exercise, smoking and alcohol answers through linked spinners that
 * reveal or hide follow-up fields. onCreate reads the stored User under the "user" key and builds
 * three option lists, each with "Select" at index 0. onCreateView binds the views, clears the
 * Ready flags and calls initViews, which attaches the adapters and installs the listeners, then
 * calls setValues. setValues picks each spinner's starting position and the starting visibility of
 * its follow-up layouts from the User. After that, the listeners react to user selections by
 * showing, hiding or resetting the dependent fields.
 */
package com.briretor.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briretor.R;
import com.briretor.model.User;
import com.briretor.util.TinyDB;

import java.util.ArrayList;
import java.util.List;

public class ProfileEdit3Fragment extends Fragment {
    private static final String TAG = ProfileEdit3Fragment.class.getSimpleName();
    @BindView(R.id.alcoholeQuantityLayout)
    LinearLayout alcoholeQuantityLayout;
    @BindView(R.id.cigarCountLayout)
    LinearLayout cigarCountLayout;
    @BindView(R.id.etCigarCount)
    EditText etCigarCount;
    @BindView(R.id.smokeFrequencyLayout)
    LinearLayout smokeFrequencyLayout;
    @BindView(R.id.etExerciseCount)
    EditText etExerciseCount;
    @BindView(R.id.exerciseCountLayout)
    LinearLayout exerciseCountLayout;
    /**
     * Each Ready flag swallows the first selection callback of its spinner, which arrives after
     * the adapter and initial selection are set, without any user action. Only later callbacks
     * change visibility or text, so setValues has to set the starting visibility itself. The flags
     * are cleared for each new view, whose spinners report their first selection again.
     */
    boolean smokeReady, smokeFrequencyReady, alcoholReady;
    @BindView(R.id.spinnerSmoke)
    Spinner spinnerSmoke;
    @BindView(R.id.spinnerSmokeFrequency)
    Spinner spinnerSmokeFrequency;
    @BindView(R.id.spinnerAlcohol)
    Spinner spinnerAlcohol;
    @BindView(R.id.spinnerAlcoholQuantity)
    Spinner spinnerAlcoholQuantity;
    @BindView(R.id.spinnerExercise)
    Spinner spinnerExercise;
    @BindView(R.id.exerciseDurationLayout)
    LinearLayout exerciseDurationLayout;
    /**
     * The three adapters are shared among spinners. dataAdapterFrequency backs spinnerExercise,
     * spinnerSmokeFrequency and spinnerAlcoholQuantity, and dataAdapterYesNo backs spinnerSmoke
     * and spinnerAlcohol. Each spinner keeps its own selected position, so the spinners share only
     * the option text.
     */
    private ArrayAdapter<String> dataAdapterYesNo;
    private ArrayAdapter<String> dataAdapterMinDay;
    private ArrayAdapter<String> dataAdapterFrequency;
    private TinyDB tdb;
    /**
     * Loaded only in onCreate, so a view rebuilt later shows this same object. When it is null, no
     * listeners are installed and setValues never runs, so the layouts keep the visibility they
     * were inflated with.
     */
    private User currUser = null;
    /**
     * The listeners act on positions and setSpinnerValue matches these exact strings, so the order
     * of the entries added in onCreate is part of the contract: placeholder at 0, then the answers
     * in the order they are added.
     */
    private List<String> categoriesYesNo = new ArrayList<>();
    private List<String> categoriesMinDay = new ArrayList<>();
    private List<String> categoriesFrequency = new ArrayList<>();
    /**
     * These serve the same first-callback role as the Ready flags above, for spinnerExercise and
     * spinnerMinDay.
     */
    boolean exerciseReady, minDayReady;
    @BindView(R.id.spinnerMinDay)
    Spinner spinnerMinDay;

    public ProfileEdit3Fragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        smokeReady = false;
        smokeFrequencyReady = false;
        alcoholReady = false;
        tdb = new TinyDB(getActivity());
        // Reads the object saved under the "user" key. The cast assumes it was stored as a User.
        currUser = (User) tdb.getObject("user", User.class);

        // In every listener, the placeholder at position 0 is handled like a negative answer and
        // hides the follow-ups.
        categoriesMinDay.add("Select");
        categoriesMinDay.add("Minutes");
        categoriesMinDay.add("Days");
        dataAdapterMinDay = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, categoriesMinDay);
        dataAdapterMinDay.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        categoriesYesNo.add("Select");
        categoriesYesNo.add("Yes");
        categoriesYesNo.add("No");
        dataAdapterYesNo = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, categoriesYesNo);
        dataAdapterYesNo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        categoriesFrequency.add("Select");
        categoriesFrequency.add("Daily");
        categoriesFrequency.add("Rarely");
        dataAdapterFrequency = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, categoriesFrequency);
        dataAdapterFrequency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_profile_edit_3, container, false);
        ButterKnife.bind(this, mView);
        // All five flags are cleared before initViews, so the first callback from each of this
        // view's spinners is the one that gets swallowed.
        smokeReady = smokeFrequencyReady = alcoholReady = exerciseReady = minDayReady = false;
        initViews(mView);
        return mView;
    }

    private void initViews(View view) {
        // The adapters must be in place before setValues, because setSelection and setSpinnerValue
        // index into them.
        spinnerExercise.setAdapter(dataAdapterFrequency);
        spinnerMinDay.setAdapter(dataAdapterMinDay);
        spinnerSmoke.setAdapter(dataAdapterYesNo);
        spinnerSmokeFrequency.setAdapter(dataAdapterFrequency);
        spinnerAlcohol.setAdapter(dataAdapterYesNo);
        spinnerAlcoholQuantity.setAdapter(dataAdapterFrequency);
        // setValues sets every spinner from currUser for each new view. A spinner restored from
        // the view's saved state would report its selection once more, past its Ready flag.
        for (Spinner spinner : new Spinner[]{spinnerExercise, spinnerMinDay, spinnerSmoke, spinnerSmokeFrequency, spinnerAlcohol, spinnerAlcoholQuantity}) {
            spinner.setSaveFromParentEnabled(false);
        }
        // Without a User, selections on any spinner change nothing else on screen.
        if (currUser != null) {


            // SPINNERS LISTENERS
            spinnerExercise.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!exerciseReady) {
                        exerciseReady = true;
                    } else {
                        // Placeholder (0) and Rarely (2) clear the count and hide both follow-ups.
                        // Daily (1) reveals the duration spinner.
                        if (position == 0) {
                            etExerciseCount.setText("");
                            exerciseCountLayout.setVisibility(View.GONE);
                            exerciseDurationLayout.setVisibility(View.GONE);
                        } else if (position == 1) {
                            etExerciseCount.setText("");
                            exerciseCountLayout.setVisibility(View.GONE);
                            exerciseDurationLayout.setVisibility(View.VISIBLE);
                            // Putting spinnerMinDay back to index 0 lets its own listener clear
                            // and hide the count when the position actually changes. The count
                            // layout is hidden just above anyway, so the result holds even when
                            // minDay was already at 0.
                            setSpinnerValue(spinnerMinDay, "Select", categoriesMinDay);
                        } else if (position == 2) {
                            etExerciseCount.setText("");
                            exerciseCountLayout.setVisibility(View.GONE);
                            exerciseDurationLayout.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            spinnerMinDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!minDayReady) {
                        minDayReady = true;
                    } else {
                        // Minutes and Days change only the hint and keep the typed count. For
                        // example, 30 entered under Minutes stays 30 after switching to Days.
                        if (position == 0) {
                            etExerciseCount.setText("");
                            exerciseCountLayout.setVisibility(View.GONE);
                        } else if (position == 1) {
                            etExerciseCount.setHint("How many minutes?");
                            exerciseCountLayout.setVisibility(View.VISIBLE);
                        } else if (position == 2) {
                            etExerciseCount.setHint("How many days?");
                            exerciseCountLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            spinnerSmoke.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!smokeReady) {
                        smokeReady = true;
                    } else {
                        // Placeholder and No both write "0" as the cigarette count and hide its
                        // layouts. Yes empties the count and shows the frequency spinner.
                        if (position == 0) {
                            etCigarCount.setText("0");
                            smokeFrequencyLayout.setVisibility(View.GONE);
                            cigarCountLayout.setVisibility(View.GONE);
                        } else if (position == 1) {
                            etCigarCount.setText("");
                            smokeFrequencyLayout.setVisibility(View.VISIBLE);


                            // Resetting the frequency to index 0 makes its listener, when the
                            // position changes, hide the cigarette count and write "0" into it.
                            // That callback arrives after this one, so it replaces the empty text
                            // set above.
                            setSpinnerValue(spinnerSmokeFrequency, "Select", categoriesFrequency);

                        } else if (position == 2) {
                            etCigarCount.setText("0");
                            smokeFrequencyLayout.setVisibility(View.GONE);
                            cigarCountLayout.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            spinnerSmokeFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!smokeFrequencyReady) {
                        smokeFrequencyReady = true;
                    } else {
                        Log.d("DEBUG", id + "spinnerSmokeFrequency:" + position);
                        // Only Daily (1) reveals the cigarette count and leaves its text as is.
                        // Placeholder and Rarely write "0" and hide it.
                        if (position == 0) {
                            etCigarCount.setText("0");
                            cigarCountLayout.setVisibility(View.GONE);
                        } else if (position == 1) {

                            cigarCountLayout.setVisibility(View.VISIBLE);
                        } else if (position == 2) {
                            etCigarCount.setText("0");
                            etCigarCount.invalidate();
                            cigarCountLayout.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            spinnerAlcohol.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!alcoholReady) {
                        alcoholReady = true;
                    } else {
                        // Only Yes (1) shows the quantity spinner. Its selection is kept while
                        // hidden.
                        if (position == 0) {
                            alcoholeQuantityLayout.setVisibility(View.GONE);
                        } else if (position == 1) {
                            alcoholeQuantityLayout.setVisibility(View.VISIBLE);
                        } else if (position == 2) {
                            alcoholeQuantityLayout.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // Called last so that the adapters exist when positions are selected.
            setValues();
        }
    }

    /**
     * Maps the stored strings onto spinner positions and the matching visibility. The exercise and
     * smoking getters it calls must return non-null, since equalsIgnoreCase is called on their
     * results. Exercise and smoking values are compared ignoring case, while alcohol values use
     * equals.
     */
    private void setValues() {
        //set exercise values data
        if (currUser.getExercise().equalsIgnoreCase("")) {
            exerciseCountLayout.setVisibility(View.GONE);
            exerciseDurationLayout.setVisibility(View.GONE);
            setSpinnerValue(spinnerExercise, "Select", categoriesFrequency);
        } else if (currUser.getExercise().equalsIgnoreCase("rarely")) {
            exerciseCountLayout.setVisibility(View.GONE);
            exerciseDurationLayout.setVisibility(View.GONE);
            setSpinnerValue(spinnerExercise, "Rarely", categoriesFrequency);
        } else {
            setSpinnerValue(spinnerExercise, "Daily", categoriesFrequency);
            // An empty detail keeps the placeholder. "Minutes" in any case selects index 1 and
            // fills the count. Any other non-empty value selects Days (2).
            if (currUser.getExercise_ans().equalsIgnoreCase("")) {
                exerciseCountLayout.setVisibility(View.GONE);
                exerciseDurationLayout.setVisibility(View.VISIBLE);
                spinnerMinDay.setSelection(0);
            } else if (currUser.getExercise_ans().equalsIgnoreCase("Minutes")) {
                exerciseCountLayout.setVisibility(View.VISIBLE);
                // Concatenating with "" turns the stored count into text whatever its type, so a
                // count of 30 shows as "30".
                etExerciseCount.setText("" + currUser.getExercise_min_day_cnt());
                exerciseDurationLayout.setVisibility(View.VISIBLE);
                spinnerMinDay.setSelection(1);
            } else {
                etCigarCount.setText(currUser.getSmoking_count());
                etExerciseCount.setText("" + currUser.getExercise_min_day_cnt());
                exerciseCountLayout.setVisibility(View.VISIBLE);
                exerciseDurationLayout.setVisibility(View.VISIBLE);
                spinnerMinDay.setSelection(2);
            }

        }

        //Set Smoking data
        if (currUser.getUser_smoking().equalsIgnoreCase("")) {
            cigarCountLayout.setVisibility(View.GONE);
            smokeFrequencyLayout.setVisibility(View.GONE);
            setSpinnerValue(spinnerSmoke, "Select", categoriesYesNo);
        } else if (currUser.getUser_smoking().equalsIgnoreCase("No")) {
            smokeFrequencyLayout.setVisibility(View.GONE);
            cigarCountLayout.setVisibility(View.GONE);
            setSpinnerValue(spinnerSmoke, "No", categoriesYesNo);
        } else {
            setSpinnerValue(spinnerSmoke, "Yes", categoriesYesNo);
            if (currUser.getSmoking_rd().equalsIgnoreCase("")) {
                cigarCountLayout.setVisibility(View.GONE);
                smokeFrequencyLayout.setVisibility(View.VISIBLE);
                spinnerSmokeFrequency.setSelection(0);
            } else if (currUser.getSmoking_rd().equalsIgnoreCase("rarely")) {
                cigarCountLayout.setVisibility(View.GONE);
                smokeFrequencyLayout.setVisibility(View.VISIBLE);
                spinnerSmokeFrequency.setSelection(2);
            } else {
                etCigarCount.setText(currUser.getSmoking_count());
                cigarCountLayout.setVisibility(View.VISIBLE);
                smokeFrequencyLayout.setVisibility(View.VISIBLE);
                spinnerSmokeFrequency.setSelection(1);
            }

        }

        //Set Alcohol data
        if (currUser.getAlcohol_yes().equals("")) {
            setSpinnerValue(spinnerAlcohol, "Select", categoriesYesNo);
            alcoholeQuantityLayout.setVisibility(View.GONE);
        } else if (currUser.getAlcohol_yes().equals("No")) {
            setSpinnerValue(spinnerAlcohol, "No", categoriesYesNo);
            alcoholeQuantityLayout.setVisibility(View.GONE);
        } else {

            setSpinnerValue(spinnerAlcohol, "Yes", categoriesYesNo);
            alcoholeQuantityLayout.setVisibility(View.VISIBLE);
            // The quantity is matched by exact text against "Select", "Daily" and "Rarely". A
            // value matching none, such as "daily", leaves spinnerAlcoholQuantity on its current
            // position.
            setSpinnerValue(spinnerAlcoholQuantity, currUser.getUser_alcohol(), categoriesFrequency);

        }
    }

    /**
     * Scans the whole list and selects each index whose entry equals value exactly; for example,
     * "Rarely" in categoriesFrequency selects 2. No match makes no call and leaves the selection
     * unchanged. A null value throws NullPointerException, since equals is called on it. With
     * duplicate entries, the last match stays selected.
     */
    void setSpinnerValue(Spinner spn, String value, List<String> tempList) {
        for (int i = 0; i < tempList.size(); i++) {
            if (value.equals(tempList.get(i))) {
                spn.setSelection(i);
            }
        }
    }


}
