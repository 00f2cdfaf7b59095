package unnamed;

/**
 * One user's biometric registration as stored (JSON) under KEY_BIO_REGIST_INFO(_CORP), keyed by user id.
 * ReservationPrefs fills the public fields by name from the decoded map.
 */
public class BiometricRegistration {

    /** IC card id of the registered user (blanked on every start). */
    public String icCardId;

    /** IC card id as shown to the user. */
    public String dispIcCardId;

    /** Plan name of the registered user. */
    public String planNm;
}
