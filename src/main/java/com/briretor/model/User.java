/*
 * Holds one user's profile, contact, lifestyle and account-state values, one getter and setter per
 * field, plus references to a Hospital and a Doctor. No method validates, converts or copies
 * anything. Each setter stores its argument as is, and each getter returns that same reference, so
 * a field never set returns null. In this document the object is read from TinyDB under the key
 * "user" and passed to SessionManager.createLoginSession after a password change.
 */
package com.briretor.model;

/**
 * No constructor is declared, so the implicit one leaves every field null, the Integer ones
 * included, until a setter runs.
 */
public class User {


    /**
     * This is Integer rather than int, so an absent id stays null, and unboxing it, as in int n =
     * getId(), throws NullPointerException.
     */
    private Integer id;

    /**
     * This is kept apart from the hospital field below, and nothing here keeps the two consistent,
     * so changing one leaves the other as it was.
     */
    private Integer h_id;

    /**
     * This is likewise independent of the doctor field, so a caller that replaces the Doctor must
     * also update this value if the two should match.
     */
    private Integer d_id;

    private String image;

    private String patient_code;

    private String user_first_name;

    private String user_middle_name;

    private String user_last_name;

    /**
     * ChangePasswordActivity sets this to 1 after the server accepts a password change, just
     * before handing the user to createLoginSession. It is null until set, so a test such as
     * getFirst_time() == 1 throws NullPointerException on unboxing.
     */
    private Integer first_time;

    /**
     * This and the other Integer flags below have no range check, so any value, negative or null,
     * is stored as given.
     */
    private Integer is_registered;

    private Integer mail_status;

    /**
     * All dates are plain strings with no enforced format, so comparing or ordering them needs
     * parsing by the caller.
     */
    private String registered_date;

    private String user_password;

    private String user_dob;

    private String user_country;

    private String user_city;

    private String user_sex;

    private String user_postal_address;

    private String user_state;

    private String user_postal_code;

    private String user_occupation;

    private String user_ethnicity;

    private String user_lang_spoken;

    /**
     * ChangePasswordActivity shows this value, sends it as the user_email request parameter and
     * passes it as the first argument of createLoginSession.
     */
    private String user_email;

    private String user_phone_no;

    private String user_alt_number1;

    private String user_alt_number2;

    private String religion;

    private String twin;

    private String adopted;

    private String p_related;

    private String gene_test;
    /// Smoking Details

    private String user_smoking;

    /**
     * This count is a String, so arithmetic needs parsing, and Integer.parseInt("") throws
     * NumberFormatException, so an empty or null value must be checked first.
     */
    private String smoking_count;

    private String smoking_rd;

    private String user_alcohol;

    private String alcohol_yes;

    private String create_type;

    private Integer create_id;

    private Integer status;

    private Integer edit_status;

    private String updated_date;

    private String created_date;

    private String exercise;

    private String exercise_ans;

    /**
     * Nothing ties this to exercise or exercise_ans, so it can hold a value even when those are
     * null or blank.
     */
    private String exercise_min_day_cnt;

    private String phone_token;

    private String phone_type;

    /**
     * This holds a reference, not a copy, so getHospital returns this same object and changes made
     * through it show through every User sharing it.
     */
    private Hospital hospital;

    private Doctor doctor;


    public String getExercise() {
        return exercise;
    }

    /**
     * Like every setter here it assigns without checks, so passing null clears the value and the
     * getter then returns null.
     */
    public void setExercise(String exercise) {
        this.exercise = exercise;
    }

    public String getExercise_ans() {
        return exercise_ans;
    }

    public void setExercise_ans(String exercise_ans) {
        this.exercise_ans = exercise_ans;
    }

    public String getExercise_min_day_cnt() {
        return exercise_min_day_cnt;
    }

    public void setExercise_min_day_cnt(String exercise_min_day_cnt) {
        this.exercise_min_day_cnt = exercise_min_day_cnt;
    }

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

    public String getPatient_code() {
        return patient_code;
    }

    public void setPatient_code(String patient_code) {
        this.patient_code = patient_code;
    }

    /**
     * ChangePasswordActivity neither reads nor updates this field when a password changes; it
     * sends the new password only to the server, so this keeps whatever was last set.
     */
    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getSmoking_rd() {
        return smoking_rd;
    }

    public void setSmoking_rd(String smoking_rd) {
        this.smoking_rd = smoking_rd;
    }

    public String getCreate_type() {
        return create_type;
    }

    public void setCreate_type(String create_type) {
        this.create_type = create_type;
    }

    public Integer getCreate_id() {
        return create_id;
    }

    public void setCreate_id(Integer create_id) {
        this.create_id = create_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUser_first_name() {
        return user_first_name;
    }

    public void setUser_first_name(String user_first_name) {
        this.user_first_name = user_first_name;
    }

    public String getUser_middle_name() {
        return user_middle_name;
    }

    public void setUser_middle_name(String user_middle_name) {
        this.user_middle_name = user_middle_name;
    }

    public String getUser_last_name() {
        return user_last_name;
    }

    public void setUser_last_name(String user_last_name) {
        this.user_last_name = user_last_name;
    }

    public String getUser_dob() {
        return user_dob;
    }

    public void setUser_dob(String user_dob) {
        this.user_dob = user_dob;
    }

    public String getUser_country() {
        return user_country;
    }

    public void setUser_country(String user_country) {
        this.user_country = user_country;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_postal_address() {
        return user_postal_address;
    }

    public void setUser_postal_address(String user_postal_address) {
        this.user_postal_address = user_postal_address;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public String getUser_postal_code() {
        return user_postal_code;
    }

    public void setUser_postal_code(String user_postal_code) {
        this.user_postal_code = user_postal_code;
    }

    public String getUser_occupation() {
        return user_occupation;
    }

    public void setUser_occupation(String user_occupation) {
        this.user_occupation = user_occupation;
    }

    public String getUser_ethnicity() {
        return user_ethnicity;
    }

    public void setUser_ethnicity(String user_ethnicity) {
        this.user_ethnicity = user_ethnicity;
    }

    public String getUser_lang_spoken() {
        return user_lang_spoken;
    }

    public void setUser_lang_spoken(String user_lang_spoken) {
        this.user_lang_spoken = user_lang_spoken;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_phone_no() {
        return user_phone_no;
    }

    public void setUser_phone_no(String user_phone_no) {
        this.user_phone_no = user_phone_no;
    }

    public String getUser_alt_number1() {
        return user_alt_number1;
    }

    public void setUser_alt_number1(String user_alt_number1) {
        this.user_alt_number1 = user_alt_number1;
    }

    public String getUser_alt_number2() {
        return user_alt_number2;
    }

    public void setUser_alt_number2(String user_alt_number2) {
        this.user_alt_number2 = user_alt_number2;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getTwin() {
        return twin;
    }

    public void setTwin(String twin) {
        this.twin = twin;
    }

    public String getAdopted() {
        return adopted;
    }

    public void setAdopted(String adopted) {
        this.adopted = adopted;
    }

    public String getP_related() {
        return p_related;
    }

    public void setP_related(String p_related) {
        this.p_related = p_related;
    }

    public String getGene_test() {
        return gene_test;
    }

    public void setGene_test(String gene_test) {
        this.gene_test = gene_test;
    }

    public String getUser_smoking() {
        return user_smoking;
    }

    public void setUser_smoking(String user_smoking) {
        this.user_smoking = user_smoking;
    }

    public String getSmoking_count() {
        return smoking_count;
    }

    public void setSmoking_count(String smoking_count) {
        this.smoking_count = smoking_count;
    }

    public String getUser_alcohol() {
        return user_alcohol;
    }

    public void setUser_alcohol(String user_alcohol) {
        this.user_alcohol = user_alcohol;
    }

    public String getAlcohol_yes() {
        return alcohol_yes;
    }

    public void setAlcohol_yes(String alcohol_yes) {
        this.alcohol_yes = alcohol_yes;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getEdit_status() {
        return edit_status;
    }

    public void setEdit_status(Integer edit_status) {
        this.edit_status = edit_status;
    }

    public Integer getFirst_time() {
        return first_time;
    }

    /**
     * This only assigns the field. The new value reaches any stored copy only through what the
     * caller does with the object afterwards, such as the createLoginSession call in
     * ChangePasswordActivity.
     */
    public void setFirst_time(Integer first_time) {
        this.first_time = first_time;
    }

    public Integer getIs_registered() {
        return is_registered;
    }

    public void setIs_registered(Integer is_registered) {
        this.is_registered = is_registered;
    }

    public String getPhone_token() {
        return phone_token;
    }

    public void setPhone_token(String phone_token) {
        this.phone_token = phone_token;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }

    public Integer getMail_status() {
        return mail_status;
    }

    public void setMail_status(Integer mail_status) {
        this.mail_status = mail_status;
    }

    public String getRegistered_date() {
        return registered_date;
    }

    public void setRegistered_date(String registered_date) {
        this.registered_date = registered_date;
    }

    /**
     * This returns null when no Hospital was set, so chaining a call onto the result needs a null
     * check first.
     */
    public Hospital getHospital() {
        return hospital;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    /**
     * Like getHospital, this returns the shared Doctor instance itself, and setting a new one
     * leaves d_id unchanged.
     */
    public Doctor getDoctor() {
        return doctor;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }
}
