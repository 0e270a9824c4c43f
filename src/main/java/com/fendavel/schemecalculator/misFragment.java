/*
 * Looks up the selected monthly-income scheme in the SQLite helper and shows the projected
 * principal, maturity and interest for a deposit amount typed by the user. Choosing a spinner
 * entry reads one scheme row and copies its fields into text views. Tenure, rate and benefit are
 * shown, while the month count and monthly rate stay hidden. A single text watcher reads the
 * amount field and those two hidden views again on every change. The calculation therefore depends
 * on a scheme having been loaded first.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class misFragment extends Fragment  {
    EditText e_amt4;
    String search_name4;
    TextView  i_rate4, e_benifit4,  m_amt4, p_amt4, t_int4, t_tenure4;
    /**
     * Hold the scheme's month count and rate as text so the watcher can parse them. They are never
     * shown to the user.
     */
    TextView mis_rate, mismonths;

    Sqlitehelper userDbHelper;
    SQLiteDatabase sqLiteDatabase;
    ArrayAdapter<String> adapter;
    Spinner sp4;
    String[] names = {"SELECT MIS SCHEME:-", "GOLDEN E.BASERA", "JUNCTION BASERA"};

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view =  inflater.inflate(R.layout.fragment_mis, container, false);

        p_amt4 = view.findViewById(R.id.priciple4);
        m_amt4 = view.findViewById(R.id.maturity4);
        t_int4 = view.findViewById(R.id.totalintest4);
        t_tenure4 = view.findViewById(R.id.tenere4);
        i_rate4 = view.findViewById(R.id.intrestrate4);
        e_benifit4 = view.findViewById(R.id.extrabenift4);
        e_amt4 = view.findViewById(R.id.enteramt4);

        mismonths = view.findViewById(R.id.mismonths);
        mis_rate = view.findViewById(R.id.misrate);

        sp4 = view.findViewById(R.id.spinner4);
        // Scheme details stay hidden until a database row has filled them.
        t_tenure4.setVisibility(View.GONE);
        i_rate4.setVisibility(View.GONE);
        e_benifit4.setVisibility(View.GONE);

        mismonths.setVisibility(View.GONE);
        mis_rate.setVisibility(View.GONE);

        adapter = new ArrayAdapter<String>(view.getContext(),android.R.layout.simple_list_item_1,names);
        sp4.setAdapter(adapter);
        sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The lookup key is the displayed spinner text itself, including the prompt entry
                // at index 0.
                search_name4 = String.valueOf(sp4.getSelectedItem());
                userDbHelper = new Sqlitehelper(getActivity());
                sqLiteDatabase = userDbHelper.getReadableDatabase();
                Cursor cursor = userDbHelper.getScheme(search_name4, sqLiteDatabase);

                // The else below belongs to the inner count check, so the alert appears only for a
                // non-null cursor with no rows. A null cursor skips both branches.
                if(cursor != null)

                    if (cursor.getCount() > 0) {
                        if(cursor.moveToFirst()){
                            // Columns 1 to 5 are read in order: tenure, rate, benefit, months and
                            // monthly rate. Column 0 is not used here.
                            String tenure = cursor.getString(1);
                            String i_rate = cursor.getString(2);
                            String e_benifit = cursor.getString(3);
                            String rdmonth = cursor.getString(4);
                            String monthlyrate = cursor.getString(5);

                            t_tenure4.setText(tenure);
                            // Setting text on mismonths and mis_rate also fires the watcher
                            // attached to them, so results recompute with the current amount.
                            mismonths.setText(rdmonth);
                            e_benifit4.setText(e_benifit);
                            i_rate4.setText(i_rate);

                            mis_rate.setText(monthlyrate);

                            t_tenure4.setVisibility(View.VISIBLE);
                            i_rate4.setVisibility(View.VISIBLE);
                            e_benifit4.setVisibility(View.VISIBLE);

                            // INVISIBLE hides the views but keeps their text readable for the
                            // parse calls.
                            mismonths.setVisibility(View.INVISIBLE);
                            mis_rate.setVisibility(View.INVISIBLE);
                        }
                    }

                    else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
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
                // The cursor is closed before the helper, and a new helper is opened and closed on
                // each selection.
                if (cursor != null) {
                    cursor.close();
                }
                userDbHelper.close();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int totalmm = Integer.parseInt(mismonths.getText().toString());
                int x ;
                // An empty amount becomes 0, which lands in the under-5000 branch instead of
                // failing in parseInt.
                if(TextUtils.isEmpty(e_amt4.getText().toString())){
                    x = 0;
                }else {
                    x = Integer.parseInt(e_amt4.getText().toString());
                }

                Double mry = Double.parseDouble(mis_rate.getText().toString());

                // Below the minimum, only a toast is shown. The output views keep whatever they
                // showed before.
                if (x < 5000 ) {

                    Toast.makeText(getContext(), "ONLY GREATER THAN 5000 AND SOME MULTIPALE OF 1000 IS ACCEPTED", Toast.LENGTH_SHORT).show();
                }

                else {

                    // Principal and maturity are both months times amount. For example, 36 months
                    // at 6000 gives 216000 for each.
                    int total = totalmm*x;
                    p_amt4.setText(String.valueOf(total));
                    m_amt4.setText(String.valueOf(total));

                    // Interest is amount times rate, with no month factor. For example, 6000 × 0.8
                    // = 4800.0. Math.round yields a long that widens to double, so the text keeps
                    // a ".0".
                    double tt_int = x*mry;
                    double tp = Math.round(tt_int);
                    t_int4.setText(String.valueOf(tp));
                        }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // All three inputs share one watcher, so editing any of them re-runs the same calculation.
        e_amt4.addTextChangedListener(watcher);
        mismonths.addTextChangedListener(watcher);
        mis_rate.addTextChangedListener(watcher);
        return view;
    }
}
