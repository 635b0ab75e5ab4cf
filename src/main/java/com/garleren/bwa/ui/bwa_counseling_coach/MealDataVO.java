/*
 * Holds one meal record for a user: a number, a name, a free-text memo for each of six slots
 * (breakfast, lunch and dinner, plus one snack slot paired with each) and a list of food entries
 * for each slot. Every field is public and also has a plain getter and setter, so reading or
 * writing through either route has the same effect. Food entries are instances of the inner
 * MealObject class, which keeps every value as a String, so any arithmetic on quantities or
 * amounts needs parsing by the caller. Nothing here validates, copies or defaults a value.
 */
package com.garleren.bwa.ui.bwa_counseling_coach;

import java.util.ArrayList;

public class MealDataVO {

    /**
     * Identifies this record. Each MealObject carries its own MealNo as well, and nothing in this
     * class keeps the two in step, so any link between them is up to the code that fills them.
     */
    public String MealNo;
    public String UID;
    public String MealName;
    /**
     * The six memo fields follow one fixed slot order (breakfast, lunch, dinner, then the three
     * snack slots in the same order), and the constructor parameters and list fields use that same
     * order.
     */
    public String MemoBreakfast;
    public String MemoLunch;
    public String MemoDinner;
    public String MemoBreakfastSnack;
    public String MemoLunchSnack;
    public String MemoDinnerSnack;
    /**
     * The lists stay null until the full constructor or a setter assigns them. A getter returns
     * the stored list itself, so adding to or removing from that list changes this record.
     */
    public ArrayList<MealObject> MealBreakfast;
    public ArrayList<MealObject> MealLunch;
    public ArrayList<MealObject> MealDinner;
    public ArrayList<MealObject> MealBreakfastSnack;
    public ArrayList<MealObject> MealLunchSnack;
    public ArrayList<MealObject> MealDinnerSnack;

    /**
     * Leaves every String and list null, so code reading from an object built this way must handle
     * null before iterating a list or using a memo.
     */
    public MealDataVO(){
    }

    /**
     * Stores each argument exactly as given, keeping the caller's list references rather than
     * copies. The nine String parameters share a type, so passing two of them in swapped order
     * still compiles and silently files a memo under the wrong slot.
     */
    public MealDataVO(String MealNo, String UID, String MealName, String MemoBreakfast,String MemoLunch,String MemoDinner,
                      String MemoBreakfastSnack, String MemoLunchSnack, String MemoDinnerSnack,
                      ArrayList<MealObject> MealBreakfast, ArrayList<MealObject> MealLunch,
                      ArrayList<MealObject> MealDinner, ArrayList<MealObject> MealBreakfastSnack,
                      ArrayList<MealObject> MealLunchSnack, ArrayList<MealObject> MealDinnerSnack){
        this.MealNo = MealNo;
        this.UID = UID;
        this.MealName = MealName;
        this.MemoBreakfast = MemoBreakfast;
        this.MemoLunch = MemoLunch;
        this.MemoDinner = MemoDinner;
        this.MemoBreakfastSnack = MemoBreakfastSnack;
        this.MemoLunchSnack = MemoLunchSnack;
        this.MemoDinnerSnack = MemoDinnerSnack;
        this.MealBreakfast = MealBreakfast;
        this.MealLunch = MealLunch;
        this.MealDinner = MealDinner;
        this.MealBreakfastSnack = MealBreakfastSnack;
        this.MealLunchSnack = MealLunchSnack;
        this.MealDinnerSnack = MealDinnerSnack;
    }

    public String getMealNo() {
        return MealNo;
    }

    public void setMealNo(String mealNo) {
        MealNo = mealNo;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getMealName() {
        return MealName;
    }

    public void setMealName(String mealName) {
        MealName = mealName;
    }

    public String getMemoBreakfast() {
        return MemoBreakfast;
    }

    public void setMemoBreakfast(String memoBreakfast) {
        MemoBreakfast = memoBreakfast;
    }

    public String getMemoLunch() {
        return MemoLunch;
    }

    public void setMemoLunch(String memoLunch) {
        MemoLunch = memoLunch;
    }

    public String getMemoDinner() {
        return MemoDinner;
    }

    public void setMemoDinner(String memoDinner) {
        MemoDinner = memoDinner;
    }

    public String getMemoBreakfastSnack() {
        return MemoBreakfastSnack;
    }

    public void setMemoBreakfastSnack(String memoBreakfastSnack) {
        MemoBreakfastSnack = memoBreakfastSnack;
    }

    public String getMemoLunchSnack() {
        return MemoLunchSnack;
    }

    public void setMemoLunchSnack(String memoLunchSnack) {
        MemoLunchSnack = memoLunchSnack;
    }

    public String getMemoDinnerSnack() {
        return MemoDinnerSnack;
    }

    public void setMemoDinnerSnack(String memoDinnerSnack) {
        MemoDinnerSnack = memoDinnerSnack;
    }

    /**
     * Returns the live list, not a snapshot, and may return null if no list was ever set.
     */
    public ArrayList<MealObject> getMealBreakfast() {
        return MealBreakfast;
    }

    /**
     * Replaces the reference only; a list passed here is shared with the caller afterwards.
     */
    public void setMealBreakfast(ArrayList<MealObject> mealBreakfast) {
        MealBreakfast = mealBreakfast;
    }

    public ArrayList<MealObject> getMealLunch() {
        return MealLunch;
    }

    public void setMealLunch(ArrayList<MealObject> mealLunch) {
        MealLunch = mealLunch;
    }

    public ArrayList<MealObject> getMealDinner() {
        return MealDinner;
    }

    public void setMealDinner(ArrayList<MealObject> mealDinner) {
        MealDinner = mealDinner;
    }

    public ArrayList<MealObject> getMealBreakfastSnack() {
        return MealBreakfastSnack;
    }

    public void setMealBreakfastSnack(ArrayList<MealObject> mealBreakfastSnack) {
        MealBreakfastSnack = mealBreakfastSnack;
    }

    public ArrayList<MealObject> getMealLunchSnack() {
        return MealLunchSnack;
    }

    public void setMealLunchSnack(ArrayList<MealObject> mealLunchSnack) {
        MealLunchSnack = mealLunchSnack;
    }

    public ArrayList<MealObject> getMealDinnerSnack() {
        return MealDinnerSnack;
    }

    public void setMealDinnerSnack(ArrayList<MealObject> mealDinnerSnack) {
        MealDinnerSnack = mealDinnerSnack;
    }

    /**
     * A non-static inner class, so creating an entry needs an enclosing MealDataVO instance
     * (written as record.new MealObject()). With no declared constructor, every field starts null
     * and is filled through its setter or by direct assignment.
     */
    public class MealObject {

        public String MealFoodNo;
        /**
         * Repeats the owning record's number; the class does not check that it matches MealNo of
         * the outer object whose list holds this entry.
         */
        public String MealNo;
        /**
         * A free-form String; nothing checks that it agrees with the list, such as MealLunch, that
         * the entry is stored in.
         */
        public String MealTime;
        public String FoodCode;
        public String MakeFoodCode;
        public String FoodName;
        /**
         * Both quantity values are Strings, so a caller that needs a numeric result must parse
         * them and deal with null or non-numeric text itself.
         */
        public String FoodQuantity;
        public String FoodQuantityFactor;
        /**
         * Like the quantity, this is text; summing it across entries means parsing each value, and
         * one null entry breaks a naive sum.
         */
        public String FoodKcal;
        public String FoodWeight;
        public String FoodUnit;
        /**
         * The fields from here down to K are Strings with no unit or number format fixed by this
         * class, so every reader must agree with the writer on how they are encoded.
         */
        public String Car;
        public String Tdf;
        public String Pro;
        public String Fat;
        public String SFA;
        public String UFA;
        public String CHOLE;
        public String Ca;
        public String Na;
        public String K;

        public String getMealFoodNo() {
            return MealFoodNo;
        }

        public void setMealFoodNo(String mealFoodNo) {
            MealFoodNo = mealFoodNo;
        }

        public String getMealNo() {
            return MealNo;
        }

        public void setMealNo(String mealNo) {
            MealNo = mealNo;
        }

        public String getMealTime() {
            return MealTime;
        }

        public void setMealTime(String mealTime) {
            MealTime = mealTime;
        }

        public String getFoodCode() {
            return FoodCode;
        }

        public void setFoodCode(String foodCode) {
            FoodCode = foodCode;
        }

        public String getMakeFoodCode() {
            return MakeFoodCode;
        }

        public void setMakeFoodCode(String makeFoodCode) {
            MakeFoodCode = makeFoodCode;
        }

        public String getFoodName() {
            return FoodName;
        }

        public void setFoodName(String foodName) {
            FoodName = foodName;
        }

        public String getFoodQuantity() {
            return FoodQuantity;
        }

        public void setFoodQuantity(String foodQuantity) {
            FoodQuantity = foodQuantity;
        }

        public String getFoodQuantityFactor() {
            return FoodQuantityFactor;
        }

        public void setFoodQuantityFactor(String foodQuantityFactor) {
            FoodQuantityFactor = foodQuantityFactor;
        }

        public String getFoodKcal() {
            return FoodKcal;
        }

        public void setFoodKcal(String foodKcal) {
            FoodKcal = foodKcal;
        }

        public String getFoodWeight() {
            return FoodWeight;
        }

        public void setFoodWeight(String foodWeight) {
            FoodWeight = foodWeight;
        }

        public String getFoodUnit() {
            return FoodUnit;
        }

        public void setFoodUnit(String foodUnit) {
            FoodUnit = foodUnit;
        }

        public String getCar() {
            return Car;
        }

        public void setCar(String car) {
            Car = car;
        }

        public String getTdf() {
            return Tdf;
        }

        public void setTdf(String tdf) {
            Tdf = tdf;
        }

        public String getPro() {
            return Pro;
        }

        public void setPro(String pro) {
            Pro = pro;
        }

        public String getFat() {
            return Fat;
        }

        public void setFat(String fat) {
            Fat = fat;
        }

        public String getSFA() {
            return SFA;
        }

        /**
         * Uses this. because the parameter has the same name as the field; without it the
         * assignment would set the parameter to itself and leave the field unchanged.
         */
        public void setSFA(String SFA) {
            this.SFA = SFA;
        }

        public String getUFA() {
            return UFA;
        }

        public void setUFA(String UFA) {
            this.UFA = UFA;
        }

        public String getCHOLE() {
            return CHOLE;
        }

        public void setCHOLE(String CHOLE) {
            this.CHOLE = CHOLE;
        }

        public String getCa() {
            return Ca;
        }

        public void setCa(String ca) {
            Ca = ca;
        }

        public String getNa() {
            return Na;
        }

        public void setNa(String na) {
            Na = na;
        }

        public String getK() {
            return K;
        }

        public void setK(String k) {
            K = k;
        }
    }
}
