/*
 * Runs a scheme calculator screen: picking a name in the spinner loads that name's profile row
 * through Sqlitehelper.getScheme and writes its values into text views, and tapping the monthly or
 * quarterly radio button reads those views back with the typed amount to fill principal, benefit,
 * maturity and interest. The views are the only store for the loaded row, so a scheme must be
 * loaded before a radio tap parses them. The first tap also installs one TextWatcher on the amount
 * and three loaded views, which repeats the same calculation for whichever radio button is
 * checked.
 */
package com.fendavel.schemecalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class compiFragment extends Fragment implements View.OnClickListener {

    TextView i_rate3, m_amt3, p_amt3, t_tenure3, e_benifit3, t_int3, fdmonths, fd_rate, extra, q_rate;
    EditText e_amt3;
    Spinner sp3;
    RadioGroup radioGroup;
    RadioButton radioMonthly, radioQuarterly;
    Sqlitehelper userDbHelper;
    /**
     * Entry 0 is a prompt, but the spinner reports its initial selection too, so it is looked up
     * like any scheme and shows the alert unless the table holds a matching row.
     */
    String[] names = {"SELECT FIXED SCHEME:-","F-2 A SELECT", "GOLDEN-24", "F-3 I SELECT", "F-4 SAHARA. U", "F-64 A DOUBLE", "GLOBLE 84", "F-10 FB TRIPLE", "UNIVERSAL JOINT", "F-12 PK4", "JEEVAN BANDHAN", "F-15 GLOBAL JOINT (15 YEARS PAYMENT)"};
    String search_name3;
    SQLiteDatabase sqLiteDatabase;
    ArrayAdapter<String> adapter;
    /**
     * False until the first radio tap; it keeps onClick from attaching a second watcher on later
     * taps.
     */
    boolean watching;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View rootView = inflater.inflate(R.layout.fragment_compi, container, false);

        p_amt3 = rootView.findViewById(R.id.priciple5);
        m_amt3 = rootView.findViewById(R.id.maturity5);
        t_int3 = rootView.findViewById(R.id.totalintest5);
        t_tenure3 = rootView.findViewById(R.id.tenere5);
        i_rate3 = rootView.findViewById(R.id.intrestrate5);
        e_benifit3 = rootView.findViewById(R.id.extrabenift5);
        e_amt3 = rootView.findViewById(R.id.enteramt5);
        fdmonths = rootView.findViewById(R.id.fdemonths);
        fd_rate = rootView.findViewById(R.id.fderate);
        extra = rootView.findViewById(R.id.extra);
        q_rate = rootView.findViewById(R.id.qualyrate);
        // Both radio buttons route to onClick, which tells them apart by view id.
        rootView.findViewById(R.id.radiomly).setOnClickListener(this);
        rootView.findViewById(R.id.radioquly).setOnClickListener(this);
        radioMonthly = rootView.findViewById(R.id.radiomly);
        radioQuarterly = rootView.findViewById(R.id.radioquly);
        radioGroup = rootView.findViewById(R.id.rediogroup);

        sp3 = rootView.findViewById(R.id.spinner5);


        // These start hidden; q_rate is not in this list, so it stays shown until the first scheme
        // loads and then turns invisible.
        t_tenure3.setVisibility(View.GONE);
        i_rate3.setVisibility(View.GONE);
        e_benifit3.setVisibility(View.GONE);
        fdmonths.setVisibility(View.GONE);
        fd_rate.setVisibility(View.GONE);
        extra.setVisibility(View.GONE);


        adapter = new ArrayAdapter<String>(rootView.getContext(), android.R.layout.simple_list_item_1, names);
        sp3.setAdapter(adapter);


        sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The selected entry's text, prompt included, becomes the LIKE pattern.
                search_name3 = String.valueOf(sp3.getSelectedItem());
                // A fresh helper is opened on every selection and closed at the end of this
                // method, after the cursor, so no handle outlives one selection.
                userDbHelper = new Sqlitehelper(getActivity());
                sqLiteDatabase = userDbHelper.getReadableDatabase();

                Cursor cursor = userDbHelper.getScheme(search_name3, sqLiteDatabase);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToFirst()) {
                            // Indexes follow getScheme's projection: 1 father, 2 acno, 4 opdate, 5
                            // mdate, 6 mode, 8 QULY.
                            String m_tenure = cursor.getString(1);
                            String m_irate = cursor.getString(2);
                            String m_benifit = cursor.getString(6);
                            String m_months = cursor.getString(4);
                            String f_rate = cursor.getString(5);
                            String m_qulyrate = cursor.getString(8);

                            // Once the watcher exists, each setText on fdmonths, fd_rate or q_rate
                            // recalculates; extra is not watched but is set before fd_rate and
                            // q_rate, so the last recalculation, from q_rate, sees all the new
                            // values.
                            t_tenure3.setText(m_tenure);
                            fdmonths.setText(m_months);
                            extra.setText(m_benifit);
                            i_rate3.setText(m_irate);
                            fd_rate.setText(f_rate);
                            q_rate.setText(m_qulyrate);

                            t_tenure3.setVisibility(View.VISIBLE);
                            i_rate3.setVisibility(View.VISIBLE);
                            // INVISIBLE hides these while keeping their text, which onClick and
                            // the watcher parse as the scheme's months and rates.
                            extra.setVisibility(View.INVISIBLE);
                            fdmonths.setVisibility(View.INVISIBLE);
                            fd_rate.setVisibility(View.INVISIBLE);
                            e_benifit3.setVisibility(View.VISIBLE);
                            q_rate.setVisibility(View.INVISIBLE);


                        }
                    } else {
                        // A zero-row result leaves the views holding the previously loaded
                        // scheme's values and only shows this alert.
                        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();

                        alertDialog.setTitle("Alert");
                        alertDialog.setMessage("ACCOUNT NUMBER NOT FOUND");

                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();

                                    }
                                });

                        alertDialog.show();
                    }
                    cursor.close();
                }
                userDbHelper.close();


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return rootView;
    }


    @Override
    public void onClick(View view) {
        // Needs a loaded scheme: fdmonths must hold an integer and the three rate views decimals,
        // or parsing throws NumberFormatException.
        int fd_months = Integer.parseInt(fdmonths.getText().toString());
        int amt3 = 0;
        // An empty amount becomes 0 instead of reaching parseInt, so it falls into the under-5000
        // toast.
        if (TextUtils.isEmpty(e_amt3.getText().toString())) {
            amt3 = 0;
        } else {

            amt3 = Integer.parseInt(e_amt3.getText().toString());
        }
        Double fd_rates = Double.parseDouble(fd_rate.getText().toString());
        Double extras = Double.parseDouble(extra.getText().toString());
        Double qulys = Double.parseDouble(q_rate.getText().toString());


        // Only the lower bound is enforced here; below 5000 the toast shows and the result views
        // keep their previous text.
        if (amt3 < 5000) {

            Toast.makeText(getContext(), "ONLY GREATER THAN 5000 AND SOME MULTIPALE OF 1000 IS ACCEPTED", Toast.LENGTH_SHORT).show();

        } else {


            switch (view.getId()) {


                case R.id.radiomly:
                    // Principal is amount times months as an int, wrapping if it passes
                    // Integer.MAX_VALUE. With amount 5000, months 12, fd rate 1.25 and extra 0.5:
                    // principal 60000, benefit 2500.0, maturity round(75000) + 2500.0 = 77500.0,
                    // interest 17500.0. Only the rate product is rounded; the benefit term is
                    // added unrounded, so maturity can keep a fraction the benefit view drops.
                    int principal1 = amt3 * fd_months;
                    p_amt3.setText(String.valueOf(principal1));
                    double b_amount = Math.round(amt3 * extras);
                    e_benifit3.setText(String.valueOf(b_amount));

                    Double m_amt = Math.round(amt3 * fd_rates * fd_months) + (amt3 * extras);
                    m_amt3.setText(String.valueOf(m_amt));

                    Double t_int = (Math.round(amt3 * fd_rates * fd_months) + (amt3 * extras)) - principal1;
                    t_int3.setText(String.valueOf(t_int));


                    break;
                case R.id.radioquly:
                    // Same as monthly with the QULY rate in place of extra: amount 5000, months
                    // 12, fd rate 1.25 and QULY 0.75 give benefit 3750.0, maturity 78750.0 and
                    // interest 18750.0.
                    int principal2 = amt3 * fd_months;
                    p_amt3.setText(String.valueOf(principal2));
                    double qulybenifit = Math.round(amt3 * qulys);
                    e_benifit3.setText(String.valueOf(qulybenifit));

                    Double qm_amt = Math.round(amt3 * fd_rates * fd_months) + (amt3 * qulys);
                    m_amt3.setText(String.valueOf(qm_amt));

                    Double qm_int = (Math.round(amt3 * fd_rates * fd_months) + (amt3 * qulys)) - principal2;


                    t_int3.setText(String.valueOf(qm_int));


                    break;
            }


        }

        // The watcher is attached on the first click only.
        if (watching) {
            return;
        }
        // Reached also when the amount was under 5000, so even a rejected first tap installs the
        // watcher.
        watching = true;
        // Recalculate whenever one of the inputs changes
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Reads every input fresh from the views on each change, so it sees the value just
                // typed; the branch follows whichever radio button is checked instead of a view
                // id.
                int months = Integer.parseInt(fdmonths.getText().toString());
                int amt3 = 0;
                if (TextUtils.isEmpty(e_amt3.getText().toString())) {
                    amt3 = 0;
                } else {

                    amt3 = Integer.parseInt(e_amt3.getText().toString());
                }
                Double fd_rates = Double.parseDouble(fd_rate.getText().toString());
                Double extras = Double.parseDouble(extra.getText().toString());
                Double qulys = Double.parseDouble(q_rate.getText().toString());
                // Runs on every keystroke: typing 6000 toasts after 6, 60 and 600 and computes
                // only at 6000; clearing the field gives 0 and toasts again.
                if (amt3 < 5000) {
                    Toast.makeText(getContext(), "ONLY GREATER THAN 5000 AND SOME MULTIPALE OF 1000 IS ACCEPTED", Toast.LENGTH_SHORT).show();
                } else if (radioMonthly.isChecked()) {
                    int principal1 = amt3 * months;
                    p_amt3.setText(String.valueOf(principal1));
                    double b_amount = Math.round(amt3 * extras);
                    e_benifit3.setText(String.valueOf(b_amount));

                    Double m_amt = Math.round(amt3 * fd_rates * months) + (amt3 * extras);
                    m_amt3.setText(String.valueOf(m_amt));

                    Double t_int = (Math.round(amt3 * fd_rates * months) + (amt3 * extras)) - principal1;
                    t_int3.setText(String.valueOf(t_int));

                } else if (radioQuarterly.isChecked()) {

                    int principal2 = amt3 * months;
                    p_amt3.setText(String.valueOf(principal2));
                    double qulybenifit = Math.round(amt3 * qulys);
                    e_benifit3.setText(String.valueOf(qulybenifit));

                    Double qm_amt = Math.round(amt3 * fd_rates * months) + (amt3 * qulys);
                    m_amt3.setText(String.valueOf(qm_amt));

                    Double qm_int = (Math.round(amt3 * fd_rates * months) + (amt3 * qulys)) - principal2;


                    t_int3.setText(String.valueOf(qm_int));
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // Attached to these four fields once, on the first click.
        e_amt3.addTextChangedListener(textWatcher);
        // extra is not watched, so changing it alone never recalculates.
        fdmonths.addTextChangedListener(textWatcher);
        fd_rate.addTextChangedListener(textWatcher);
        q_rate.addTextChangedListener(textWatcher);


    }


}
