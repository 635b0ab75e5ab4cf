/*
 * Collects unit symbols as string constants grouped by quantity, plus one float conversion factor.
 * All members are static final compile-time constants, so the compiler copies their values into
 * the classes that use them, and changing one requires recompiling those callers. Several symbols
 * use Unicode escapes for superscripts, subscripts and single-character unit signs, so how they
 * display depends on a font that has those characters.
 */
package com.garleren.base.common_resource;

/*************************************************************************
	ClsUnit
		
*************************************************************************/
public class ClsUnit {
	// Volume
	public static final String VOLUME_CC = "cc";
	/**
	 * The escape is superscript three, so this string is three characters long, while VOLUME_CC
	 * names the same volume in two plain letters.
	 */
	public static final String VOLUME_CM = "cm\u00B3";
	/**
	 * This escape and the one for dl are each a single compatibility character that holds the
	 * whole unit, so these strings have length one.
	 */
	public static final String VOLUME_ML = "\u3396";
	public static final String VOLUME_DL = "\u3397";
	public static final String VOLUME_L  = "\u2113";	
	public static final String VOLUME_IN3 = "in\u00B3";
	public static final String VOLUME_FT3 = "ft\u00B3";
	public static final String VOLUME_YD3 = "yd\u00B3";
	public static final String VOLUME_M3 = "m\u00B3";
	/**
	 * Same text as MASS_OZ, so code that maps a symbol string back to a unit cannot tell volume
	 * from mass by the string alone.
	 */
	public static final String VOLUME_OZ = "oz";	
	public static final String VOLUME_GAL = "gal";
	public static final String VOLUME_BBL = "bbl";
	
	// Length
	public static final String LENGTH_MM = "mm";
	public static final String LENGTH_CM = "cm";
	public static final String LENGTH_M  = "m";	
	public static final String LENGTH_KM = "km";
	public static final String LENGTH_IN = "inch";	
	public static final String LENGTH_FT = "ft";
	public static final String LENGTH_YD = "yd";
	public static final String LENGTH_MILD  = "mile";
	/**
	 * Names a combined feet-and-inches form rather than a single symbol; the string carries no
	 * number format.
	 */
	public static final String LENGTH_FT_IN = "ft.in.";
	
	// Mass
	public static final String MASS_MG = "mg";
	public static final String MASS_G = "g";	
	public static final String MASS_KG = "kg";
	public static final String MASS_T = "t";
	public static final String MASS_KT = "kt";	
	public static final String MASS_GR = "gr";
	public static final String MASS_OZ = "oz";
	public static final String MASS_LB = "lbs";
	/**
	 * A double literal cast to float, so it holds the nearest float value. Multiplying kilograms
	 * by it gives pounds (70 × 2.204667 ≈ 154.33), and dividing by it converts back.
	 */
	public static final float CONVERT_LB = (float) 2.204667;
	
	// Temperature
	public static final String TEMPERATURE_C = "\u2103";
	public static final String TEMPERATURE_F = "\u2109";	
	/**
	 * Kelvin is written without a degree sign, while TEMPERATURE_R puts the degree sign before R;
	 * the Celsius and Fahrenheit escapes are each one character that combines the degree sign and
	 * the letter.
	 */
	public static final String TEMPERATURE_K = "K";
	public static final String TEMPERATURE_R = "\u00B0R";
	
	// Energy
	public static final String ENERGY_KCAL = "kcal";
	public static final String ENERGY_CAL = "cal";
	public static final String ENERGY_J = "J";	
	public static final String ENERGY_KJ = "kJ";
	public static final String ENERGY_EV = "eV";
	public static final String ENERGY_BTU = "BTU";
	
	// Pressure
	public static final String PRESSURE_PA = "Pa";
	public static final String PRESSURE_KPA = "kPa";
	public static final String PRESSURE_MPA = "MPa";	
	public static final String PRESSURE_HPA = "hPa";
	public static final String PRESSURE_BAR = "bar";
	public static final String PRESSURE_PSI = "psi";	
	public static final String PRESSURE_MMHG = "mmHg";
	public static final String PRESSURE_INCHHG = "inchHg";
	public static final String PRESSURE_MB = "mb";	
	public static final String PRESSURE_ATM = "atm";
	/**
	 * The escape is subscript two, used in both water-column pressure symbols.
	 */
	public static final String PRESSURE_MMH2O = "mmH\u2082O";	
	public static final String PRESSURE_INCHH2O = "inchH\u2082O";	
	public static final String PRESSURE_DYNEPCM2 = "dyne/cm\u00B2";	
	public static final String PRESSURE_KGFPCM2 = "kgf/cm\u00B2";
	
	// Speed
	public static final String SPEED_MPS = "m/s";
	public static final String SPEED_MIPS = "mi/s";
	public static final String SPEED_KMPS = "km/s";	
	public static final String SPEED_MPH = "m/h";
	public static final String SPEED_MIPH = "mi/h";
	public static final String SPEED_INPS = "in/s";
	public static final String SPEED_INPH = "in/h";
	public static final String SPEED_FTPS = "ft/s";	
	public static final String SPEED_FTPH = "ft/h";
	public static final String SPEED_KMPH = "km/h";
	public static final String SPEED_KN = "kn";
	public static final String SPEED_MACH = "mach";	
	
	// Area
	public static final String AREA_CM2 = "cm\u00B2";
	public static final String AREA_M2  = "m\u00B2";	
	public static final String AREA_KM2 = "km\u00B2";
	public static final String AREA_FT2 = "ft\u00B2";	
	public static final String AREA_YD2 = "yd\u00B2";
	public static final String AREA_A = "a";
	public static final String AREA_HA = "ha";
	public static final String AREA_AC = "ac";
	
	// BMI
	public static final String BMI = "kg/m\u00B2";
}
