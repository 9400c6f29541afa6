/*
 * Binds a list of FileModel entries to RecyclerView rows and downloads a tapped file into a ggcME
 * folder under the public Downloads directory. When the extension is jpeg, jpg or png, a row shows
 * a thumbnail that AQuery loads from site_url plus the file name. Otherwise it shows a flat
 * colored square chosen from the extension, with the file name as text. A tap first checks that
 * the name resolves inside the ggcME folder. It then asks before downloading again if a local copy
 * exists, and otherwise queues a DownloadManager request at once. The constructor keeps a
 * reference to the caller's list, so binds and clicks read whatever that list holds at the time.
 */
package com.briretor.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.MyViewHolder> {
	/**
	 * Backing rows; positions are stored as view tags and used to index this list again on click.
	 */
	private List<FileModel> qstList;
	Context cxt;
	AQuery aq;
    /**
     * Prefix joined directly to each file name for both thumbnail and download URLs, with no
     * separator added between them.
     */
    String site_url = "";
	/**
	 * Lowercase extensions treated as images; onBindViewHolder compares the lowercased extension
	 * against these.
	 */
	private List<String> extList = new ArrayList<String>();
	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView txtFileName;
		public TextView textTime;
		public ImageView imgFIle;
		public View v;

		/**
		 * Finds the name text and image view once per inflated row, so rebinding a recycled row
		 * reuses them.
		 */
		public MyViewHolder(View vi) {
			super(vi);
			txtFileName = (TextView) vi.findViewById(R.id.txtFileName);
			imgFIle = (ImageView) vi.findViewById(R.id.imgFIle);
			v = vi;
		}
	}

	public FileAdapter(Context cxt, List<FileModel> list,String msite_url) {
		this.qstList = list;
		this.cxt = cxt;
		aq = new AQuery(cxt);
		site_url = msite_url;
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
        // lastIndexOf finds the last dot, so "scan.v2.PNG" gives "PNG". Since i must be above 0,
        // ".png" is treated as having no extension, and a name with no dot keeps the empty string.
        int i = fileName.lastIndexOf('.');
        if (i > 0) {
            extension = fileName.substring(i+1);
        }

        // The image branch clears and hides the name, so a recycled row bound earlier by the other
        // branch shows no stale text; INVISIBLE keeps the text's layout space.
        if(extList.contains(extension.toLowerCase())){
            aq.id(holder.imgFIle).image(site_url+ tempValues.getFile_name());
            holder.txtFileName.setText("");
            holder.txtFileName.setVisibility(View.INVISIBLE);
        }else {
            ColorGenerator generator = ColorGenerator.MATERIAL;
            // The color is derived from the extension string, so all files with the same
            // extension, including those with none, share one color.
            int color2 = generator.getColor(extension);
            TextDrawable drawable = TextDrawable.builder().beginConfig().width(120).height(120).endConfig().buildRect("", color2);
            holder.imgFIle.setImageDrawable(drawable);
            holder.txtFileName.setText(fileName);
            holder.txtFileName.setVisibility(View.VISIBLE);
        }

		// The tag lets the click handler find the entry for the row's latest binding rather than a
		// captured position.
		holder.v.setTag(position);
		holder.v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

                FileModel ff = qstList
                        .get((Integer) v.getTag());

                // Names that resolve outside the ggcME folder, such as ones with ../ segments, are
                // ignored with no message.
                if (!isInsideDownloadFolder(ff.getFile_name()))
                    return;
                Uri file_uri = Uri.parse(site_url + ff.getFile_name());
                // Same relative path that DownloadData passes to
                // setDestinationInExternalPublicDir, so a file here means an earlier download
                // reached that destination.
                File temp = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), File.separator + "ggcME" + File.separator + ff.getFile_name());
                if (temp.exists())
                    showDialog(file_uri, ff.getFile_name());
                else
                    DownloadData(file_uri, ff.getFile_name());
			}
		});

	}



	@Override
	public int getItemCount() {
		return qstList.size();
	}

    /**
     * Canonicalizes both the folder and the joined path, which resolves .. segments, and accepts
     * only a target strictly below the folder. The trailing separator rejects the folder itself
     * and siblings such as ggcME2. An IOException during canonicalization counts as outside.
     */
    private boolean isInsideDownloadFolder(String fileName) {
        try {
            File base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ggcME").getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the DownloadManager id of the queued request, or -1 when the name fails the folder
     * check; neither caller in this class uses the value.
     */
    private long DownloadData(Uri uri, String fileName) {

        long downloadReference;

        // Checked here too because showDialog reaches this method without going through the click
        // handler's check.
        if (!isInsideDownloadFolder(fileName))
            return -1;

        Log.d("DEBUG", "path:" + uri.toString());
        // Create request for android download manager
        DownloadManager downloadManager = (DownloadManager) cxt.getSystemService(cxt.DOWNLOAD_SERVICE);
        // The system DownloadManager fetches the URI in the background; this class does not track
        // progress or completion.
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Setting title of request
        request.setTitle(fileName);
        // Save into the public downloads directory under ggcME
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File.separator + "ggcME" + File.separator + fileName);
        //Enqueue download and save into referenceId
        downloadReference = downloadManager.enqueue(request);
        Toast.makeText(cxt, "Your download has been added to the queue", Toast.LENGTH_SHORT).show();

        return downloadReference;


    }

    /**
     * Yes queues another request for the same destination path, while No only dismisses. Because
     * the dialog is cancelable, the back key also dismisses it without downloading.
     */
    private void showDialog(final Uri uri, final String fileName) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(cxt);
        // Html.fromHtml is used only to color the message text.
        builder.setMessage(Html.fromHtml("<font color='#68B1D4'>File already exist, Download again ?</font>"))
                .setCancelable(true)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {
                                DownloadData(uri, fileName);
                                dialog.cancel();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

}
