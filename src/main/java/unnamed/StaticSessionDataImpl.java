/*
 * Holds app, OS and device data in final fields and exposes them through the SessionData
 * accessors, with equals, hashCode and toString computed from all three.
 */
package unnamed;

public final class StaticSessionDataImpl extends SessionData {

    public final AppDataImpl appData;
    public final OsDataImpl osData;
    public final DeviceDataImpl deviceData;

    public StaticSessionDataImpl(AppDataImpl appData, OsDataImpl osData, DeviceDataImpl deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final unnamed.SessionData.AppData appData() {
        return this.appData;
    }

    @Override
    public final unnamed.SessionData.DeviceData deviceData() {
        return this.deviceData;
    }

    @Override
    public final unnamed.SessionData.OsData osData() {
        return this.osData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality goes through the accessors, so any SessionData implementation with equal parts
        // compares equal. All three fields must be non-null, or this call throws.
        if (o instanceof SessionData) {
            SessionData sessionData = (SessionData) o;
            if (!this.appData.equals(sessionData.appData()) || !this.osData.equals(sessionData.osData()) || !this.deviceData.equals(sessionData.deviceData())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one part's hash and multiplies by 1000003, so the order of the parts
        // matters. Equal parts give equal hashes, which keeps hashCode consistent with equals.
        return ((((1000003 ^ this.appData.hashCode()) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
