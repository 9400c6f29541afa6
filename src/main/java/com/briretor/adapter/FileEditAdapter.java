/*
 * Shows FileModel rows in the same list-item layout as the downloading file list. Names with an
 * image extension load a thumbnail from site_url plus the name. Other files get a square colored
 * by extension, with the name as text. Each row stores its position as a tag. DownloadData queues
 * a DownloadManager request titled with the file name and sets no destination, so DownloadManager
 * chooses where the file is stored.
 */
package com.briretor.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.androidquery.AQuery;
import com.briretor.R;
import com.briretor.model.FileModel;

import java.util.ArrayList;
import java.util.List;

public class FileEditAdapter extends RecyclerView.Adapter<FileEditAdapter.MyViewHolder> {
	private List<FileModel> qstList;
	Context cxt;
	AQuery aq;
    String site_url = "";
	private List<String> extList = new ArrayList<String>();
	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView txtFileName;
		public TextView textTime;
		public ImageView imgFIle;
		public View v;

		public MyViewHolder(View vi) {
			super(vi);
			txtFileName = (TextView) vi.findViewById(R.id.txtFileName);
			imgFIle = (ImageView) vi.findViewById(R.id.imgFIle);
			v = vi;
		}
	}

	public FileEditAdapter(Context cxt, List<FileModel> list,String msite_url) {
		this.qstList = list;
		this.cxt = cxt;
		aq = new AQuery(cxt);
		site_url = msite_url;

        // Lowercase image extensions matched against the lowercased extension of each file name.
        extList.add("jpeg");
        extList.add("jpg");
        extList.add("png");
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.file__list_item, parent, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		FileModel tempValues = qstList.get(position);


        String extension = "";

        String fileName = tempValues.getFile_name();

        // A dot at index 0 or no dot at all leaves the extension empty, so ".jpg" is not treated
        // as an image.
        int i = fileName.lastIndexOf('.');
        if (i > 0) {
            extension = fileName.substring(i+1);
        }

        // Hiding the name in the image branch stops a recycled row from showing text left by a
        // non-image binding.
        if(extList.contains(extension.toLowerCase())){
            aq.id(holder.imgFIle).image(site_url+ tempValues.getFile_name());
            holder.txtFileName.setText("");
            holder.txtFileName.setVisibility(View.INVISIBLE);
        }else {
            ColorGenerator generator = ColorGenerator.MATERIAL;
            // Equal extension strings always map to the same Material color.
            int color2 = generator.getColor(extension);
            TextDrawable drawable = TextDrawable.builder().beginConfig().width(120).height(120).endConfig().buildRect("", color2);
            holder.imgFIle.setImageDrawable(drawable);
            holder.txtFileName.setText(fileName);
            holder.txtFileName.setVisibility(View.VISIBLE);
        }

		holder.v.setTag(position);
		holder.v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}



	@Override
	public int getItemCount() {
		return qstList.size();
	}

    /**
     * Returns the DownloadManager request id; unlike the folder-checked version in the downloading
     * list, the file name is used only as the title.
     */
    private long DownloadData(Uri uri, String fileName) {

        long downloadReference;

        Log.d("DEBUG", "path:" + uri.toString());
        // Create request for android download manager
        DownloadManager downloadManager = (DownloadManager) cxt.getSystemService(cxt.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //Setting title of request
        request.setTitle(fileName);
        //Enqueue download and save into referenceId
        downloadReference = downloadManager.enqueue(request);
        Toast.makeText(cxt, "Your download has been added to the queue", Toast.LENGTH_SHORT).show();

        return downloadReference;


    }

}
