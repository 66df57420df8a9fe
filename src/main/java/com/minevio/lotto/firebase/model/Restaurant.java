/*
 * Holds one Firestore document of lottery draw results as plain properties: titles and links,
 * province, city, draw number, the prize strings, ten guess strings and the draw time. It also
 * holds name, photo, category, price and rating fields. Firestore fills and reads it through the
 * get/set method pairs and the implicit no-argument constructor, so a property exists only where a
 * matching method exists. Every field starts as null, 0 or 0.0 until a setter or the mapper
 * assigns it.
 */
package com.minevio.lotto.firebase.model;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * Document fields with no matching property are skipped during mapping instead of producing a
 * warning.
 */
@IgnoreExtraProperties
public class Restaurant {

    /**
     * Equals the property name that gettitleUrlNew and settitleUrlNew map to, for code that names
     * this field by string.
     */
    public static final String FIELD_titleUrlNew = "titleUrlNew";

    private String title;
    private String titleUrl;
    private String titleUrlNew;
    /**
     * All six are strings; date2 and dateurl are text, separate from the Timestamp kept in date.
     */
    private String province, city, close1, close1s, date2, dateurl;
    private String num;
    private String prize1;
    private String prize1s;
    private String prize2num;
    private String prize3front;
    private String prize3back;
    private String prize2;
    private String prize3;
    private String prize4;
    private String prize5;
    /**
     * Ten guess strings, each with its own getter and setter; no array or list links them, so each
     * must be read through its own method.
     */
    private String guess1, guess2, guess3, guess4, guess5
            , guess6, guess7, guess8, guess9, guess10;

    /**
     * price, numRatings and avgRating below are primitives, so before any setter runs they read as
     * 0, 0 and 0.0 rather than null.
     */
    private String name, photo, category;
    private int price;
    private int numRatings;
    private double avgRating;

    /**
     * Only this field is typed as a Firestore Timestamp; the getdate/setdate pair carries it.
     */
    private Timestamp date;

    /**
     * The lowercase method names after get and set decide the property names the mapper uses, so
     * renaming a method changes which document field it fills.
     */
    public String gettitle() {return title;}

    public void settitle(String title) {
        this.title = title;
    }

    public String gettitleUrl() {return titleUrl;}

    public void settitleUrl(String titleUrl) {this.titleUrl = titleUrl; }

    public String gettitleUrlNew() {
        return titleUrlNew;
    }

    public void settitleUrlNew(String titleUrlNew) {
        this.titleUrlNew = titleUrlNew;
    }

    public String getprize1() {
        return prize1;
    }

    /**
     * The parameter is called name, but it writes prize1.
     */
    public void setprize1(String name) {
        this.prize1 = name;
    }

    public String getprize1s() { return prize1s; }

    public void setprize1s(String prize1s) {
        this.prize1s = prize1s;
    }

    public String getprize2num() { return prize2num; }

    public void setprize2num(String  prize2num) {
        this.prize2num = prize2num;
    }

    public String getprize3front() { return prize3front; }

    public void setprize3front(String  prize3front) {
        this.prize3front = prize3front;
    }

    public String getprize3back() { return prize3back; }

    public void setprize3back(String  prize3back) {
        this.prize3back = prize3back;
    }

    public String getprize2() { return prize2; }

    public void setprize2(String prize2) {
        this.prize2 = prize2;
    }

    public String getprize3() { return prize3; }

    public void setprize3(String prize3) {
        this.prize3 = prize3;
    }

    public String getprize4() { return prize4; }

    public void setprize4(String prize4) {
        this.prize4 = prize4;
    }

    public String getprize5() { return prize5; }

    public void setprize5(String prize5) {
        this.prize5 = prize5;
    }

    public String getguess1() { return guess1; }

    public void setguess1(String guess1) { this.guess1 = guess1; }

    public String getguess2() {return guess2;}
    public String getguess3() {return guess3;}
    public String getguess4() {return guess4;}
    public String getguess5() {return guess5;}
    public String getguess6() {return guess6;}
    public String getguess7() {return guess7;}
    public String getguess8() {return guess8;}
    public String getguess9() {return guess9;}
    public String getguess10() {return guess10;}
    public void setguess2(String guess2) {this.guess2 = guess2;}
    public void setguess3(String guess3) {this.guess3 = guess3;}
    public void setguess4(String guess4) {this.guess4 = guess4;}
    public void setguess5(String guess5) {this.guess5 = guess5;}
    public void setguess6(String guess6) {this.guess6 = guess6;}
    public void setguess7(String guess7) {this.guess7 = guess7;}
    public void setguess8(String guess8) {this.guess8 = guess8;}
    public void setguess9(String guess9) {this.guess9 = guess9;}
    public void setguess10(String guess10) {this.guess10 = guess10;}

    public String getnum() {return num;}

    public void setnum(String num) {this.num = num;}

    /**
     * Reads the same name field as getName; it has no setter, so name is written only through
     * setName.
     */
    public String getname2() {return name;}

    public String getprovince() { return province; }

    public void setprovince(String province) { this.province = province; }

    public Timestamp getdate() { return date; }

    public void setdate(Timestamp date) { this.date = date; }

    public String getclose1() { return close1; }

    public void setclose1(String close1) { this.close1 = close1; }

    public String getclose1s() { return close1s; }

    public void setclose1s(String close1s) { this.close1s = close1s; }

    public String getdate2() {return date2;}

    public void setdate2(String date2) {this.date2 = date2;}

    public String getdateurl() {return dateurl;}

    public void setdateurl(String dateurl) {this.dateurl = dateurl;}

    public String getName() {
        return name;
    }

    public void setName(String name1) {
        this.name = name1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String name1) {
        this.city = name1;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String name) {
        this.category = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String name1) {
        this.photo = name1;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Price is stored as a whole number, so fractional values cannot be held here.
     */
    public void setPrice(int num) {
        this.price = num;
    }

    public int getNumRatings() {
        return numRatings;
    }

    public void setNumRatings(int num) {
        this.numRatings = num;
    }

    public double getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(double num) {
        this.avgRating = num;
    }
}
