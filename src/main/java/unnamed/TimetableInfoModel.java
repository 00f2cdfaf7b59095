/*
 * Serializable value record of station and car details: station code, name and flag, plus the car
 * id, names, model and class codes, ride capacity and image URL. Every field is final and set once
 * by the twelve-argument constructor. equals, hashCode and toString each cover all twelve fields
 * in declaration order.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is a String or a primitive, so default Java serialization covers the whole object.
 */
public final class TimetableInfoModel implements Serializable {
    public final String stationCd;
    public final String stationNm;
    public final boolean isTcarStationFlg;
    public final long carId;
    public final String carNm;
    public final String carModelCd;
    public final String dispCarModelNm;
    public final String carClassNm;
    public final int rideCapacity;
    public final String crDispRideCapacity;
    public final String tcarClassCd;
    public final String carImageUrl;

    public TimetableInfoModel() {
        // Builds an empty instance: all strings are null, the flag is false, and carId and
        // rideCapacity are 0.
        this(null, null, false, 0, null, null, null, null, 0, null, null, null);
    }

    public TimetableInfoModel(String stationCd, String stationNm, boolean isTcarStationFlg, long carId, String carNm, String carModelCd, String dispCarModelNm, String carClassNm, int rideCapacity, String crDispRideCapacity, String tcarClassCd, String carImageUrl) {
        this.stationCd = stationCd;
        this.stationNm = stationNm;
        this.isTcarStationFlg = isTcarStationFlg;
        this.carId = carId;
        this.carNm = carNm;
        this.carModelCd = carModelCd;
        this.dispCarModelNm = dispCarModelNm;
        this.carClassNm = carClassNm;
        this.rideCapacity = rideCapacity;
        this.crDispRideCapacity = crDispRideCapacity;
        this.tcarClassCd = tcarClassCd;
        this.carImageUrl = carImageUrl;
    }

    /**
     * Strings compare through Intrinsics.areEqual, so two nulls count as equal, and primitives
     * compare directly. A new field must be added here and in hashCode together to keep them
     * consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimetableInfoModel)) {
            return false;
        }
        TimetableInfoModel timetableInfoModel = (TimetableInfoModel)o;
        // The first mismatch returns false, so later fields are not examined.
        if (!Intrinsics.areEqual(this.stationCd, timetableInfoModel.stationCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stationNm, timetableInfoModel.stationNm)) {
            return false;
        }
        if (this.isTcarStationFlg != timetableInfoModel.isTcarStationFlg) {
            return false;
        }
        if (this.carId != timetableInfoModel.carId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carNm, timetableInfoModel.carNm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carModelCd, timetableInfoModel.carModelCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dispCarModelNm, timetableInfoModel.dispCarModelNm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carClassNm, timetableInfoModel.carClassNm)) {
            return false;
        }
        if (this.rideCapacity != timetableInfoModel.rideCapacity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.crDispRideCapacity, timetableInfoModel.crDispRideCapacity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tcarClassCd, timetableInfoModel.tcarClassCd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carImageUrl, timetableInfoModel.carImageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, with null strings counting as
        // 0. The last field is added without a multiply.
        int n3 = (this.stationCd == null ? 0 : this.stationCd.hashCode()) * 31;
        n3 = (n3 + (this.stationNm == null ? 0 : this.stationNm.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes the
        // hash.
        n3 = (Boolean.hashCode(this.isTcarStationFlg) + n3) * 31;
        // Long.hashCode XORs the upper and lower halves of carId, so ids that differ only in their
        // high bits still hash differently.
        n3 = (Long.hashCode(this.carId) + n3) * 31;
        n3 = (n3 + (this.carNm == null ? 0 : this.carNm.hashCode())) * 31;
        n3 = (n3 + (this.carModelCd == null ? 0 : this.carModelCd.hashCode())) * 31;
        n3 = (n3 + (this.dispCarModelNm == null ? 0 : this.dispCarModelNm.hashCode())) * 31;
        n3 = (n3 + (this.carClassNm == null ? 0 : this.carClassNm.hashCode())) * 31;
        // Integer.hashCode returns rideCapacity itself. Int overflow in this fold wraps silently,
        // which does not affect hashing.
        n3 = (Integer.hashCode(this.rideCapacity) + n3) * 31;
        n3 = (n3 + (this.crDispRideCapacity == null ? 0 : this.crDispRideCapacity.hashCode())) * 31;
        n3 = (n3 + (this.tcarClassCd == null ? 0 : this.tcarClassCd.hashCode())) * 31;
        return n3 + (this.carImageUrl == null ? 0 : this.carImageUrl.hashCode());
    }

    @Override
    public final String toString() {
        // The inner chain builds everything up to "carImageUrl=", and appendTwo adds the URL and
        // the closing parenthesis, then returns the finished string. Null strings print as "null".
        return CommonHelper.appendTwo(new StringBuilder("TimetableInfoModel(stationCd=").append(this.stationCd).append(", stationNm=").append(this.stationNm)
                .append(", isTcarStationFlg=").append(this.isTcarStationFlg).append(", carId=").append(this.carId).append(", carNm=").append(this.carNm)
                .append(", carModelCd=").append(this.carModelCd).append(", dispCarModelNm=").append(this.dispCarModelNm).append(", carClassNm=")
                .append(this.carClassNm).append(", rideCapacity=").append(this.rideCapacity).append(", crDispRideCapacity=").append(this.crDispRideCapacity)
                .append(", tcarClassCd=").append(this.tcarClassCd).append(", carImageUrl="), this.carImageUrl, ")");
    }
}
