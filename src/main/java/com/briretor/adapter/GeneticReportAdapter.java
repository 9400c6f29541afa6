/*
 * Lists GeneticReport entries with name, results, a formatted creation time and one of three DNA
 * icons. The icon is chosen by row position. Tapping a row opens GeneticReportDetailActivity with
 * the tapped report passed under the "report" extra. GeneticReport must therefore be Serializable
 * or Parcelable for putExtra to accept it.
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
import com.briretor.model.GeneticReport;
import com.briretor.ui.GeneticReportDetailActivity;
import com.briretor.util.Constants;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class GeneticReportAdapter extends RecyclerView.Adapter<GeneticReportAdapter.MyViewHolder> {
	private List<GeneticReport> qstList;
	Context cxt;
	AQuery aq;

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView txt1,txt2;
		public TextView textTime;
		public ImageView img1;
		/**
		 * Root row view, kept so the tag and click listener attach to the whole row.
		 */
		View v;
		
		public MyViewHolder(View vi) {
			super(vi);
			txt1 = (TextView) vi.findViewById(R.id.text1);
			txt2 = (TextView) vi.findViewById(R.id.text2);
			textTime = (TextView) vi.findViewById(R.id.textTime);
			img1 = (ImageView) vi.findViewById(R.id.img1);
			
			v = vi;
		}
	}

	public GeneticReportAdapter(Context cxt, List<GeneticReport> list) {
		this.qstList = list;
		this.cxt = cxt;
		aq = new AQuery(cxt);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.genetic_report_list_item, parent, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		GeneticReport tempValues = qstList.get(position);
		holder.txt1.setText(tempValues.getReport_name());
		holder.txt2.setText(tempValues.getResults());
		try {
			// Parses the date with the shared formatter. If parsing fails, the time text is
			// cleared.
			Date date = Constants.normalDateFormatter.parse(tempValues.getCreated_date());
			// toLocaleString formats the parsed date in the device's default locale and time zone.
			holder.textTime.setText(date.toLocaleString());
		} catch (ParseException e) {
			holder.textTime.setText("");
			e.printStackTrace();
		}

        // Icons cycle by row index: positions 0 and 3 are green, 1 and 4 pink, 2 and 5 light
        // purple. A report's icon can change if the list order changes.
        int temp = position%3;
        if(temp==0){
            holder.img1.setImageResource(R.drawable.dna_green);
        }else if(temp==1){
            holder.img1.setImageResource(R.drawable.dna_pink);
        }else{
            holder.img1.setImageResource(R.drawable.dna_light_purple);
        }

		// Position stored as the tag, so the listener looks up the entry for the current binding.
		holder.v.setTag(position);
		holder.v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener reads the tag instead of the bind-time position, so one listener
				// per bind stays correct after the row is recycled.
				GeneticReport temp = qstList
						.get((Integer) v.getTag());
				Intent mIntent = new Intent(cxt,GeneticReportDetailActivity.class);
				mIntent.putExtra("report",temp);
				cxt.startActivity(mIntent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return qstList.size();
	}
}
