/*
 * Carries one health tracker report as exchanged in JSON, with Gson filling each field from the
 * key named in its @SerializedName annotation. Each measurement is a string paired with a separate
 * _unit string. All of these start as "", so a key absent from the JSON reads back as an empty
 * string rather than null. The two blood-pressure getters also turn null or the text "null" into
 * "", while every other getter returns its field unchanged. Attached files arrive as a list of
 * FileModel objects, and the whole report is Serializable so it can be passed as one object.
 */
package com.briretor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HealthReport implements Serializable {

    /**
     * Integer rather than int, so a missing or null id stays null instead of 0; h_id, d_id and
     * user_id behave the same.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("h_id")
    @Expose
    private Integer h_id;
    @SerializedName("d_id")
    @Expose
    private Integer d_id;
    /**
     * The owner is a numeric user_id here, where GeneticReport carries a user_email string
     * instead.
     */
    @SerializedName("user_id")
    @Expose
    private Integer user_id;
    /**
     * The "" default applies when the key is absent, since Gson builds the object with its
     * no-argument constructor and only overwrites the keys it finds.
     */
    @SerializedName("height")
    @Expose
    private String height = "";
    @SerializedName("weight")
    @Expose
    private String weight = "";
    @SerializedName("blood_pressure")
    @Expose
    private String blood_pressure = "";
    /**
     * A second blood-pressure reading with its own key and its own unit field; its getter gives it
     * the same null cleanup as the first.
     */
    @SerializedName("blood_pressure_2")
    @Expose
    private String blood_pressure_2 = "";
    @SerializedName("hemoglobin")
    @Expose
    private String hemoglobin = "";
    @SerializedName("blood_glucose")
    @Expose
    private String blood_glucose = "";
    @SerializedName("total_cholesterol")
    @Expose
    private String total_cholesterol = "";
    @SerializedName("triglycerides")
    @Expose
    private String triglycerides = "";
    @SerializedName("hdl_cholesterol")
    @Expose
    private String hdl_cholesterol = "";
    @SerializedName("ldl_cholesterol")
    @Expose
    private String ldl_cholesterol = "";
    @SerializedName("blood_creatinine")
    @Expose
    private String blood_creatinine = "";
    @SerializedName("urine_protein")
    @Expose
    private String urine_protein = "";
    @SerializedName("urine_glucose")
    @Expose
    private String urine_glucose = "";
    /**
     * Units live in separate _unit fields, one per measurement. Nothing here checks that a value
     * and its unit are both set, so either can be "" on its own.
     */
    @SerializedName("height_unit")
    @Expose
    private String height_unit = "";
    @SerializedName("weight_unit")
    @Expose
    private String weight_unit = "";
    @SerializedName("blood_pressure_unit")
    @Expose
    private String blood_pressure_unit = "";
    @SerializedName("blood_pressure_2_unit")
    @Expose
    private String blood_pressure_2_unit = "";
    @SerializedName("hemoglobin_unit")
    @Expose
    private String hemoglobin_unit = "";
    @SerializedName("blood_glucose_unit")
    @Expose
    private String blood_glucose_unit = "";
    @SerializedName("total_cholesterol_unit")
    @Expose
    private String total_cholesterol_unit = "";
    @SerializedName("triglycerides_unit")
    @Expose
    private String triglycerides_unit = "";
    @SerializedName("hdl_cholesterol_unit")
    @Expose
    private String hdl_cholesterol_unit = "";
    @SerializedName("ldl_cholesterol_unit")
    @Expose
    private String ldl_cholesterol_unit = "";
    @SerializedName("blood_creatinine_unit")
    @Expose
    private String blood_creatinine_unit = "";
    @SerializedName("urine_protein_unit")
    @Expose
    private String urine_protein_unit = "";
    @SerializedName("urine_glucose_unit")
    @Expose
    private String urine_glucose_unit = "";

    /**
     * Unlike the measurement fields, this has no default, so it is null when the JSON omits the
     * key; the same holds for the fields below it.
     */
    @SerializedName("upload_image")
    @Expose
    private String upload_image;

    @SerializedName("tracker_type")
    @Expose
    private String tracker_type;
    @SerializedName("created_by")
    @Expose
    private String created_by;
    @SerializedName("doctor_note")
    @Expose
    private String doctor_note;
    @SerializedName("note_date")
    @Expose
    private String note_date;
    @SerializedName("created_date")
    @Expose
    private String created_date;
    /**
     * List of attached FileModel entries. It is null rather than empty when the key is missing, so
     * callers must handle both null and an empty list.
     */
    @SerializedName("files")
    @Expose
    private List<FileModel> files = null;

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

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the field as is, unlike getBlood_pressure: after setHeight(null) this gives null,
     * and a stored text "null" comes back unchanged.
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Turns a null field, or the literal text "null" in any letter case (e.g. "NULL" or "Null"),
     * into "". Any other value, including "", is returned unchanged, so callers can display it
     * without a null check.
     */
    public String getBlood_pressure() {
        if (blood_pressure == null)
            return "";
        else if (blood_pressure.equalsIgnoreCase("null"))
            return "";
        else
            return blood_pressure;
    }

    /**
     * Stores the value as given; the null and "null" cleanup happens only when reading through
     * getBlood_pressure.
     */
    public void setBlood_pressure(String blood_pressure) {
        this.blood_pressure = blood_pressure;
    }

    /**
     * Same cleanup as getBlood_pressure: a null field or "null" in any case gives "", e.g. a
     * stored "null" reads back as "".
     */
    public String getBlood_pressure_2() {

        if (blood_pressure_2 == null)
            return "";
        else if (blood_pressure_2.equalsIgnoreCase("null"))
            return "";
        else
            return blood_pressure_2;
    }

    public void setBlood_pressure_2(String blood_pressure_2) {
        this.blood_pressure_2 = blood_pressure_2;
    }

    public String getHemoglobin() {
        return hemoglobin;
    }

    public void setHemoglobin(String hemoglobin) {
        this.hemoglobin = hemoglobin;
    }

    public String getBlood_glucose() {
        return blood_glucose;
    }

    public void setBlood_glucose(String blood_glucose) {
        this.blood_glucose = blood_glucose;
    }

    public String getTotal_cholesterol() {
        return total_cholesterol;
    }

    public void setTotal_cholesterol(String total_cholesterol) {
        this.total_cholesterol = total_cholesterol;
    }

    public String getTriglycerides() {
        return triglycerides;
    }

    public void setTriglycerides(String triglycerides) {
        this.triglycerides = triglycerides;
    }

    public String getHdl_cholesterol() {
        return hdl_cholesterol;
    }

    public void setHdl_cholesterol(String hdl_cholesterol) {
        this.hdl_cholesterol = hdl_cholesterol;
    }

    public String getLdl_cholesterol() {
        return ldl_cholesterol;
    }

    public void setLdl_cholesterol(String ldl_cholesterol) {
        this.ldl_cholesterol = ldl_cholesterol;
    }

    public String getBlood_creatinine() {
        return blood_creatinine;
    }

    public void setBlood_creatinine(String blood_creatinine) {
        this.blood_creatinine = blood_creatinine;
    }

    public String getUrine_protein() {
        return urine_protein;
    }

    public void setUrine_protein(String urine_protein) {
        this.urine_protein = urine_protein;
    }

    public String getUrine_glucose() {
        return urine_glucose;
    }

    public void setUrine_glucose(String urine_glucose) {
        this.urine_glucose = urine_glucose;
    }

    /**
     * Returns the unit unchanged. It is "" when never set, so callers usually get a string, but
     * they can still get null after setHeight_unit(null).
     */
    public String getHeight_unit() {
        return height_unit;
    }

    public void setHeight_unit(String height_unit) {
        this.height_unit = height_unit;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    public String getBlood_pressure_unit() {
        return blood_pressure_unit;
    }

    public void setBlood_pressure_unit(String blood_pressure_unit) {
        this.blood_pressure_unit = blood_pressure_unit;
    }

    public String getBlood_pressure_2_unit() {
        return blood_pressure_2_unit;
    }

    public void setBlood_pressure_2_unit(String blood_pressure_2_unit) {
        this.blood_pressure_2_unit = blood_pressure_2_unit;
    }

    public String getHemoglobin_unit() {
        return hemoglobin_unit;
    }

    public void setHemoglobin_unit(String hemoglobin_unit) {
        this.hemoglobin_unit = hemoglobin_unit;
    }

    public String getBlood_glucose_unit() {
        return blood_glucose_unit;
    }

    public void setBlood_glucose_unit(String blood_glucose_unit) {
        this.blood_glucose_unit = blood_glucose_unit;
    }

    public String getTotal_cholesterol_unit() {
        return total_cholesterol_unit;
    }

    public void setTotal_cholesterol_unit(String total_cholesterol_unit) {
        this.total_cholesterol_unit = total_cholesterol_unit;
    }

    public String getTriglycerides_unit() {
        return triglycerides_unit;
    }

    public void setTriglycerides_unit(String triglycerides_unit) {
        this.triglycerides_unit = triglycerides_unit;
    }

    public String getHdl_cholesterol_unit() {
        return hdl_cholesterol_unit;
    }

    public void setHdl_cholesterol_unit(String hdl_cholesterol_unit) {
        this.hdl_cholesterol_unit = hdl_cholesterol_unit;
    }

    public String getLdl_cholesterol_unit() {
        return ldl_cholesterol_unit;
    }

    public void setLdl_cholesterol_unit(String ldl_cholesterol_unit) {
        this.ldl_cholesterol_unit = ldl_cholesterol_unit;
    }

    public String getBlood_creatinine_unit() {
        return blood_creatinine_unit;
    }

    public void setBlood_creatinine_unit(String blood_creatinine_unit) {
        this.blood_creatinine_unit = blood_creatinine_unit;
    }

    public String getUrine_protein_unit() {
        return urine_protein_unit;
    }

    public void setUrine_protein_unit(String urine_protein_unit) {
        this.urine_protein_unit = urine_protein_unit;
    }

    public String getUrine_glucose_unit() {
        return urine_glucose_unit;
    }

    public void setUrine_glucose_unit(String urine_glucose_unit) {
        this.urine_glucose_unit = urine_glucose_unit;
    }

    public String getUpload_image() {
        return upload_image;
    }

    public void setUpload_image(String upload_image) {
        this.upload_image = upload_image;
    }

    /**
     * Tracker type is a free string with no default, and nothing here limits its values.
     */
    public String getTracker_type() {
        return tracker_type;
    }

    public void setTracker_type(String tracker_type) {
        this.tracker_type = tracker_type;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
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
     * Kept as the raw string received; no date parsing happens here.
     */
    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this report's
     * files.
     */
    public List<FileModel> getFiles() {
        return files;
    }

    /**
     * Keeps the caller's list reference; passing null makes getFiles return null.
     */
    public void setFiles(List<FileModel> files) {
        this.files = files;
    }
}
