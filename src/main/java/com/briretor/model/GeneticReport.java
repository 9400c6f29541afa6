/*
 * Carries one genetic report as exchanged in JSON, with Gson filling each field from the key named
 * in its @SerializedName annotation. The keys mix styles: lower-case keys such as h_id and
 * user_email sit beside capitalised ones such as Results, Findings1 and Date_of_report, and each
 * must match exactly. Every value except the three integer ids is kept as an unparsed string. The
 * class is Serializable, so a report can be passed whole.
 */
package com.briretor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeneticReport implements Serializable {

	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("h_id")
	@Expose
	private Integer h_id;
	@SerializedName("d_id")
	@Expose
	private Integer d_id;
	@SerializedName("user_email")
	@Expose
	private String user_email;
	@SerializedName("report_name")
	@Expose
	private String report_name;
	/**
	 * Key matching is case-sensitive: this field reads "Results" with a capital R, so a lower-case
	 * "results" key would leave it null.
	 */
	@SerializedName("Results")
	@Expose
	private String results;
	@SerializedName("Risks")
	@Expose
	private String risks;
	/**
	 * Screens1 to Screens3 and Findings1 to Findings3 are six separate keys, each read into its
	 * own string; no list or ordering ties them together.
	 */
	@SerializedName("Screens1")
	@Expose
	private String screens1;
	@SerializedName("Screens2")
	@Expose
	private String screens2;
	@SerializedName("Screens3")
	@Expose
	private String screens3;
	@SerializedName("Findings1")
	@Expose
	private String findings1;
	@SerializedName("Findings2")
	@Expose
	private String findings2;
	@SerializedName("Findings3")
	@Expose
	private String findings3;
	@SerializedName("Customer_id")
	@Expose
	private String customer_id;
	@SerializedName("Name")
	@Expose
	private String name;
	@SerializedName("Referring_Doctor")
	@Expose
	private String referring_Doctor;
	/**
	 * All dates in this class are kept as the strings received. Nothing here parses them or checks
	 * their format, so any comparison or sorting must parse them first.
	 */
	@SerializedName("Date_sample_received")
	@Expose
	private String date_sample_received;
	@SerializedName("Date_of_report")
	@Expose
	private String date_of_report;
	@SerializedName("Date_of_birth")
	@Expose
	private String date_of_birth;
	@SerializedName("Upload")
	@Expose
	private String upload;
	/**
	 * The doctor_note, note_date and created_date keys are lower-case, unlike the capitalised
	 * report keys above them.
	 */
	@SerializedName("doctor_note")
	@Expose
	private String doctor_note;
	@SerializedName("note_date")
	@Expose
	private String note_date;
	@SerializedName("created_date")
	@Expose
	private String created_date;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getH_id() {
		return h_id;
	}

	public void setH_id(Integer h_id) {
		this.h_id = h_id;
	}

	public Integer getD_id() {
		return d_id;
	}

	public void setD_id(Integer d_id) {
		this.d_id = d_id;
	}

	public String getUser_email() {
		return user_email;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}

	public String getReport_name() {
		return report_name;
	}

	public void setReport_name(String report_name) {
		this.report_name = report_name;
	}

	public String getResults() {
		return results;
	}

	public void setResults(String results) {
		this.results = results;
	}

	public String getRisks() {
		return risks;
	}

	public void setRisks(String risks) {
		this.risks = risks;
	}

	public String getScreens1() {
		return screens1;
	}

	public void setScreens1(String screens1) {
		this.screens1 = screens1;
	}

	public String getScreens2() {
		return screens2;
	}

	public void setScreens2(String screens2) {
		this.screens2 = screens2;
	}

	public String getScreens3() {
		return screens3;
	}

	public void setScreens3(String screens3) {
		this.screens3 = screens3;
	}

	public String getFindings1() {
		return findings1;
	}

	public void setFindings1(String findings1) {
		this.findings1 = findings1;
	}

	public String getFindings2() {
		return findings2;
	}

	public void setFindings2(String findings2) {
		this.findings2 = findings2;
	}

	public String getFindings3() {
		return findings3;
	}

	public void setFindings3(String findings3) {
		this.findings3 = findings3;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReferring_Doctor() {
		return referring_Doctor;
	}

	public void setReferring_Doctor(String referring_Doctor) {
		this.referring_Doctor = referring_Doctor;
	}

	public String getDate_sample_received() {
		return date_sample_received;
	}

	public void setDate_sample_received(String date_sample_received) {
		this.date_sample_received = date_sample_received;
	}

	public String getDate_of_report() {
		return date_of_report;
	}

	public void setDate_of_report(String date_of_report) {
		this.date_of_report = date_of_report;
	}

	public String getDate_of_birth() {
		return date_of_birth;
	}

	public void setDate_of_birth(String date_of_birth) {
		this.date_of_birth = date_of_birth;
	}

	public String getUpload() {
		return upload;
	}

	public void setUpload(String upload) {
		this.upload = upload;
	}

	public String getDoctor_note() {
		return doctor_note;
	}

	public void setDoctor_note(String doctor_note) {
		this.doctor_note = doctor_note;
	}

	public String getNote_date() {
		return note_date;
	}

	public void setNote_date(String note_date) {
		this.note_date = note_date;
	}

	/**
	 * Returns the raw string as set or parsed, or null if the key was absent.
	 */
	public String getCreated_date() {
		return created_date;
	}

	public void setCreated_date(String created_date) {
		this.created_date = created_date;
	}

}
