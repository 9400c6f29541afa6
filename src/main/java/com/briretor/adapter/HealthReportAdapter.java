/*
 * Lists HealthReport entries with a label derived from the report's creator and files, a formatted
 * creation time and a position-cycled DNA icon. Tapping a row opens HealthReportDetailActivity
 * with the tapped report under the "health_report" extra.
 */
package com.briretor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.briretor.R;
import com.briretor.model.HealthReport;
import com.briretor.ui.HealthReportDetailActivity;
import com.briretor.util.Constants;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class HealthReportAdapter extends RecyclerView.Adapter<HealthReportAdapter.MyViewHolder> {
	private List<HealthReport> qstList;
	Context cxt;
	AQuery aq;

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView txt1;
		public TextView textTime;
		public ImageView img1;
		/**
		 * Root row view, used for the position tag and the click listener.
		 */
		View v;

		public MyViewHolder(View vi) {
			super(vi);
			txt1 = (TextView) vi.findViewById(R.id.text1);
			textTime = (TextView) vi.findViewById(R.id.textTime);
			img1 = (ImageView) vi.findViewById(R.id.img1);
			
			v = vi;
		}
	}

	public HealthReportAdapter(Context cxt, List<HealthReport> list) {
		this.qstList = list;
		this.cxt = cxt;
		aq = new AQuery(cxt);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.health_report_list_item, parent, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		HealthReport tempValues = qstList.get(position);

        // A creator string containing "patient" in any case, such as "Patient-App", counts as
        // patient-made. Such a report with at least one file reads "Your uploaded report", and one
        // with none reads "My notes". Any other creator gives "Medical records". getCreated_by and
        // getFiles must be non-null here.
        if(tempValues.getCreated_by().toLowerCase().contains("patient")){
            if(tempValues.getFiles().size()>0){
                holder.txt1.setText("Your uploaded report");
            }else{
                holder.txt1.setText("My notes");
            }
        }else{
            holder.txt1.setText("Medical records");
        }

		try {
			// If the date fails to parse, the time text is cleared.
			Date date = Constants.normalDateFormatter.parse(tempValues.getCreated_date());
			holder.textTime.setText(date.toLocaleString());
		} catch (ParseException e) {
			holder.textTime.setText("");
			e.printStackTrace();
		}

        // Icons cycle by index: 0, 3, 6 green; 1, 4 pink; 2, 5 light purple, independent of the
        // report itself.
        int temp = position%3;
        if(temp==0){
            holder.img1.setImageResource(R.drawable.dna_green);
        }else if(temp==1){
            holder.img1.setImageResource(R.drawable.dna_pink);
        }else{
            holder.img1.setImageResource(R.drawable.dna_light_purple);
        }

		// Tag carries the position the listener uses to find the report.
		holder.v.setTag(position);
		holder.v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag is read at click time, so a recycled row opens the report it currently
				// shows.
				HealthReport temp = qstList.get((Integer) v.getTag());
				Intent mIntent = new Intent(cxt,HealthReportDetailActivity.class);
				mIntent.putExtra("health_report",temp);
				cxt.startActivity(mIntent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return qstList.size();
	}
}
