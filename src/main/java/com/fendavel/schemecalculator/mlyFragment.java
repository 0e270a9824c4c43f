/*
 * Calculates recurring-deposit totals for a scheme chosen in a spinner, in one of four payment
 * modes: monthly, quarterly, half-yearly or yearly. Selecting a scheme reads its row from the
 * SQLite helper into text views. The month count and the four mode rates stay hidden. Clicking a
 * mode radio button runs the calculation for that mode. The first click also attaches a watcher to
 * the amount and hidden fields, so later edits recompute for whichever button is checked. Each
 * mode divides the month count by its period length. It sets principal, maturity and interest from
 * the deposit count and that mode's rate.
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

/**
 * The fragment itself is the click listener for the four radio buttons. onClick switches on the
 * clicked view's id.
 */
public class mlyFragment extends Fragment implements View.OnClickListener{
    EditText e_amt;
    String search_name;
    RadioGroup radioGroup;
    RadioButton radioMonthly, radioHalfYearly, radioYearly, radioQuarterly;

    Sqlitehelper userDbHelper;
    SQLiteDatabase sqLiteDatabase;
    ArrayAdapter<String> adapter;
    Spinner sp;
    String[] names = {"SELECT RD SCHEME:-", "M-3 SAHARA S ANOKHA", "M-4 SAHARA C ANOKHA",
                        "M-5 HOME POINT", "M-6 G ANOKHA","M-10 SAHARA P BHAVISHYA",
                        "M-15 SAHARA F BHVISHYA (15 YEARS PAYMENT)"};
    TextView m_amt, p_amt, t_int, t_tenure, i_rate, e_benifit;
    TextView months;
    /**
     * One rate per payment mode, each filled from its own cursor column and parsed as a double
     * during calculation.
     */
    TextView q_rate, m_rate, y_rate, h_rate;
    EditText display_data;
    /**
     * Records whether the shared watcher has been attached yet, so onClick adds it only once.
     */
    boolean watching;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view =  inflater.inflate(R.layout.fragment_mly, container, false);

        p_amt = view.findViewById(R.id.pricipl);
        m_amt = view.findViewById(R.id.maturity);
        t_int = view.findViewById(R.id.totalintest);
        t_tenure = view.findViewById(R.id.tenere);
        i_rate = view.findViewById(R.id.intrestrate);
        e_benifit = view.findViewById(R.id.extrabenift);
        e_amt = view.findViewById(R.id.enteramt);

        months = view.findViewById(R.id.months);
        m_rate = view.findViewById(R.id.monthlyrate);
        q_rate = view.findViewById(R.id.qualyrate);
        h_rate = view.findViewById(R.id.halfyealyrate);
        y_rate = view.findViewById(R.id.yearlyrate);


        radioMonthly = view.findViewById(R.id.radiomly);
        radioMonthly.setOnClickListener(this);
        radioQuarterly = view.findViewById(R.id.radioquly);
        radioQuarterly.setOnClickListener(this);
        radioHalfYearly = view.findViewById(R.id.radiohyly);
        radioHalfYearly.setOnClickListener(this);
        radioYearly = view.findViewById(R.id.radioyrly);
        radioYearly.setOnClickListener(this);
        radioGroup = view.findViewById(R.id.rediogroup);

        sp = view.findViewById(R.id.spinner1);
        // Scheme details and rates are hidden until a database row fills them.
        t_tenure.setVisibility(View.GONE);
        i_rate.setVisibility(View.GONE);
        e_benifit.setVisibility(View.GONE);

        months.setVisibility(View.GONE);
        m_rate.setVisibility(View.GONE);
        q_rate.setVisibility(View.GONE);
        h_rate.setVisibility(View.GONE);
        y_rate.setVisibility(View.GONE);

        adapter = new ArrayAdapter<String>(view.getContext(),android.R.layout.simple_list_item_1,names);
        sp.setAdapter(adapter);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The search key is the spinner's displayed text, including the prompt entry at
                // index 0.
                search_name = String.valueOf(sp.getSelectedItem());
                userDbHelper = new Sqlitehelper(getActivity());
                sqLiteDatabase = userDbHelper.getReadableDatabase();
                Cursor cursor = userDbHelper.getScheme(search_name, sqLiteDatabase);

                // The else below belongs to the inner count check. The alert appears only for an
                // empty but non-null cursor, and a null cursor does nothing.
                if(cursor != null)

                    if (cursor.getCount() > 0) {
                        if(cursor.moveToFirst()){
                            // Columns 1 to 8 are read in order. Note that index 6 is half-yearly
                            // and index 8 is quarterly, which differs from the order the views are
                            // assigned.
                            String tenure = cursor.getString(1);
                            String interestRate = cursor.getString(2);
                            String extraBenefit = cursor.getString(3);
                            String rdmonth = cursor.getString(4);
                            String monthlyrate = cursor.getString(5);
                            String halfyealyrate = cursor.getString(6);
                            String yearlyrate = cursor.getString(7);
                            String qualyrate = cursor.getString(8);

                            t_tenure.setText(tenure);
                            months.setText(rdmonth);
                            e_benifit.setText(extraBenefit);
                            i_rate.setText(interestRate);

                            m_rate.setText(monthlyrate);
                            q_rate.setText(qualyrate);
                            h_rate.setText(halfyealyrate);
                            y_rate.setText(yearlyrate);

                            t_tenure.setVisibility(View.VISIBLE);
                            i_rate.setVisibility(View.VISIBLE);
                            e_benifit.setVisibility(View.VISIBLE);

                            // INVISIBLE keeps the loaded text available to the parse calls while
                            // hiding it.
                            months.setVisibility(View.INVISIBLE);
                            m_rate.setVisibility(View.INVISIBLE);
                            q_rate.setVisibility(View.INVISIBLE);
                            h_rate.setVisibility(View.INVISIBLE);
                            y_rate.setVisibility(View.INVISIBLE);
                        }

                    }

                    else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                        builder.setTitle("Alert");
                        builder.setMessage("ACCOUNT NUMBER NOT FOUND");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                // The cursor is closed first, then the helper, which is recreated for every
                // selection.
                if (cursor != null) {
                    cursor.close();
                }
                userDbHelper.close();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        return view;

    }

    @Override
    public void onClick(View v) {
        // Every click re-parses all inputs, so the calculation always reflects the latest loaded
        // scheme and amount.
        int totalmm = Integer.parseInt(months.getText().toString());
        /* actual month*/
        int x ;
        // An empty amount is treated as 0, which falls into the under-200 branch with a toast and
        // no output change.
        if(TextUtils.isEmpty(e_amt.getText().toString())){
            x = 0;
        }else {
            x = Integer.parseInt(e_amt.getText().toString());
        }

        Double mry = Double.parseDouble(m_rate.getText().toString());
        Double qry = Double.parseDouble(q_rate.getText().toString());
        Double hyr = Double.parseDouble(h_rate.getText().toString());
        Double yry = Double.parseDouble(y_rate.getText().toString());

        if (x < 200 ) {

            Toast.makeText(getContext(), "ONLY GREATER THAN 200 AND SOME MULTIPALE OF 100 IS ACCEPTED", Toast.LENGTH_SHORT).show();
        }
        else {
            // Only the four radio buttons register this listener, so each id maps to one payment
            // mode.
            switch(v.getId()) {
                case R.id.radiomly:

                    // Monthly mode works like this. With 36 months and 500 per month, s = 18000.
                    // At rate 1.2, maturity is round(1.2 × 18000) = 21600.0 and interest is 21600
                    // − 18000 = 3600.0.
                    int s = totalmm*x;
                    p_amt.setText(String.valueOf(s));

                    double tt_md = x*totalmm;
                    double md_rate = mry * tt_md;
                    double m = Math.round(md_rate);
                    m_amt.setText(String.valueOf(m));

                    double tt_int = x*totalmm*mry;
                    double tp = Math.round(tt_int) - s;
                    t_int.setText(String.valueOf(tp));
                    break;

                case R.id.radioquly:

                    // Quarterly mode divides after multiplying for principal but before
                    // multiplying for the deposit count. With 61 months and 1000, s2 = 61000/3 =
                    // 20333 while tt_md2 = 1000 × 20 = 20000. With 60 months the two agree at
                    // 20000.
                    int s2 = totalmm*x/3;
                    p_amt.setText(String.valueOf(s2));

                    double tt_md2 = x*(totalmm/3);
                    double md_rate2 = qry * tt_md2;
                    double m2 = Math.round(md_rate2);
                    m_amt.setText(String.valueOf(m2));

                    double tt_int2 = x*(totalmm/3)*qry;
                    double tp2 = Math.round(tt_int2) - s2;
                    t_int.setText(String.valueOf(tp2));
                    break;

                case R.id.radiohyly:

                    // Half-yearly mode follows the quarterly pattern with a period of 6 months.
                    // For example, 60 months at 1000 gives a principal of 10000 and 10 deposits.
                    int s4 = (totalmm*x)/6;
                    p_amt.setText(String.valueOf(s4));

                    double tt_md4 = x*(totalmm/6);
                    double md_rate4 = hyr * tt_md4;
                    double m4 = Math.round(md_rate4);
                    m_amt.setText(String.valueOf(m4));

                    double tt_int4 = x*(totalmm/6)*hyr;
                    double tp4 = Math.round(tt_int4) - s4;
                    t_int.setText(String.valueOf(tp4));
                    break;

                case R.id.radioyrly:

                    // Yearly mode works like this. With 60 months and 1200, z1 = 72000/12 = 6000
                    // and my = 5 × 1200 = 6000. Maturity is round(yry × 6000), and interest is the
                    // unrounded maturity minus z1, then rounded.
                    int z1 = ((totalmm*x)/12);
                    p_amt.setText(String.valueOf(z1));
                    int my = ((totalmm/12)*x);
                    double md_rate1 = yry * my;
                    double m1 = Math.round(md_rate1);
                    m_amt.setText(String.valueOf(m1));

                    double tt_int1 = md_rate1 - z1;
                    double tp1 = Math.round(tt_int1) ;
                    t_int.setText(String.valueOf(tp1));
            }

        }
        // The watcher is attached on the first click only.
        if (watching) {
            return;
        }
        // The flag is set before attaching, so later clicks return above without stacking
        // duplicate watchers on the same fields.
        watching = true;
        // The watcher repeats the onClick formulas but picks the mode from which button is
        // checked, not from a clicked id.
        final TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int totalmm = Integer.parseInt(months.getText().toString());
                /* actual month*/
                int x ;
                if(TextUtils.isEmpty(e_amt.getText().toString())){
                    x = 0;
                }else {
                    x = Integer.parseInt(e_amt.getText().toString());
                }

                Double mry = Double.parseDouble(m_rate.getText().toString());
                Double qry = Double.parseDouble(q_rate.getText().toString());
                Double hyr = Double.parseDouble(h_rate.getText().toString());
                Double yry = Double.parseDouble(y_rate.getText().toString());

                if (x < 200 ) {

                    Toast.makeText(getContext(), "ONLY GREATER THAN 200 AND SOME MULTIPALE OF 100 IS ACCEPTED", Toast.LENGTH_SHORT).show();
                }

                else {
                    // If no mode button is checked, none of the branches runs and the outputs are
                    // left unchanged.
                    if(radioMonthly.isChecked()) {

                        int total = totalmm * x;
                        p_amt.setText(String.valueOf(total));

                        double tt_md = x * totalmm;
                        double md_rate = mry * tt_md;
                        double m = Math.round(md_rate);
                        m_amt.setText(String.valueOf(m));

                        double tt_int = x * totalmm * mry;
                        double tp = Math.round(tt_int) - total;
                        t_int.setText(String.valueOf(tp));

                    } else if (radioHalfYearly.isChecked()){
                        int s4 = (totalmm*x)/6;
                        p_amt.setText(String.valueOf(s4));

                        double tt_md4 = x*(totalmm/6);
                        double md_rate4 = hyr * tt_md4;
                        double m4 = Math.round(md_rate4);
                        m_amt.setText(String.valueOf(m4));

                        double tt_int4 = x*(totalmm/6)*hyr;
                        double tp4 = Math.round(tt_int4) - s4;
                        t_int.setText(String.valueOf(tp4));


                    } else if(radioQuarterly.isChecked()){

                        int s2 = totalmm * x / 3;
                        p_amt.setText(String.valueOf(s2));

                        double tt_md2 = x * (totalmm / 3);
                        double md_rate2 = qry * tt_md2;
                        double m2 = Math.round(md_rate2);
                        m_amt.setText(String.valueOf(m2));

                        double tt_int2 = x * (totalmm / 3) * qry;
                        double tp2 = Math.round(tt_int2) - s2;
                        t_int.setText(String.valueOf(tp2));

                    }
                    else if(radioYearly.isChecked()){
                        int z1 = ((totalmm*x)/12);
                        p_amt.setText(String.valueOf(z1));
                        int my = ((totalmm/12)*x);
                        double md_rate1 = yry * my;
                        double m1 = Math.round(md_rate1);
                        m_amt.setText(String.valueOf(m1));

                        double tt_int1 = md_rate1 - z1;
                        double tp1 = Math.round(tt_int1) ;
                        t_int.setText(String.valueOf(tp1));
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Six fields share the watcher. Selecting a new scheme sets text on months and the rates,
        // which also triggers a recompute after the first click.
        e_amt.addTextChangedListener(watcher);
        months.addTextChangedListener(watcher);
        h_rate.addTextChangedListener(watcher);
        y_rate.addTextChangedListener(watcher);
        m_rate.addTextChangedListener(watcher);
        q_rate.addTextChangedListener(watcher);

    }
}
