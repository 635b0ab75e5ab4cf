/*
 * Serializable holder grouping six sub-model objects, one per model type named in its fields. Each
 * object is created when the holder is built, so a getter returns null only after its setter has
 * stored null. Getters hand back the stored reference itself, so changes to a returned object
 * change this holder's state. Setters replace the reference without copying it.
 */
package com.garleren.base.baseinbodydata;

import java.io.Serializable;

public class ClsVariableInBody implements Serializable
{
	/**
	 * A fixed serialVersionUID keeps data serialized earlier readable after compatible class
	 * changes. Changing it makes deserialization of old data fail with InvalidClassException.
	 * Serializing a holder also serializes all six fields, so each of their classes must itself be
	 * Serializable.
	 */
	private static final long serialVersionUID = -2614065743246469129L;
	//Save Variable Of BCA Model Of InBody
	private ClsVariableInBodyAppInBodyBCA ClsVariableInBodyAppInBodyBCA=new ClsVariableInBodyAppInBodyBCA();

	//Save Variable Of ED Model Of InBody
	private ClsVariableInBodyAppInBodyED ClsVariableInBodyAppInBodyED=new ClsVariableInBodyAppInBodyED();

	//Save Variable Of IMP Model Of InBody
	private ClsVariableInBodyAppInBodyIMP ClsVariableInBodyAppInBodyIMP=new ClsVariableInBodyAppInBodyIMP();

	//Save Variable Of LB Model Of InBody
	private ClsVariableInBodyAppInBodyLB ClsVariableInBodyAppInBodyLB=new ClsVariableInBodyAppInBodyLB();

	//Save Variable Of MFA Model Of InBody
	private ClsVariableInBodyAppInBodyMFA ClsVariableInBodyAppInBodyMFA=new ClsVariableInBodyAppInBodyMFA();

	//Save Variable Of WC Model Of InBody
	private ClsVariableInBodyAppInBodyWC ClsVariableInBodyAppInBodyWC=new ClsVariableInBodyAppInBodyWC();

	public ClsVariableInBodyAppInBodyBCA getClsVariableInBodyAppInBodyBCA() 
	{
		return ClsVariableInBodyAppInBodyBCA;
	}

	/**
	 * The parameter has the same name as the field, so the "this." qualifier is required. Without
	 * it, the assignment would write the parameter to itself and leave the field unchanged. The
	 * same holds for every setter below.
	 */
	public void setClsVariableInBodyAppInBodyBCA(
			ClsVariableInBodyAppInBodyBCA ClsVariableInBodyAppInBodyBCA)
	{
		this.ClsVariableInBodyAppInBodyBCA = ClsVariableInBodyAppInBodyBCA;
	}

	public ClsVariableInBodyAppInBodyED getClsVariableInBodyAppInBodyED() 
	{
		return ClsVariableInBodyAppInBodyED;
	}

	public void setClsVariableInBodyAppInBodyED(
			ClsVariableInBodyAppInBodyED ClsVariableInBodyAppInBodyED)
	{
		this.ClsVariableInBodyAppInBodyED = ClsVariableInBodyAppInBodyED;
	}

	public ClsVariableInBodyAppInBodyIMP getClsVariableInBodyAppInBodyIMP()
	{
		return ClsVariableInBodyAppInBodyIMP;
	}

	public void setClsVariableInBodyAppInBodyIMP(
			ClsVariableInBodyAppInBodyIMP ClsVariableInBodyAppInBodyIMP)
	{
		this.ClsVariableInBodyAppInBodyIMP = ClsVariableInBodyAppInBodyIMP;
	}

	public ClsVariableInBodyAppInBodyLB getClsVariableInBodyAppInBodyLB()
	{
		return ClsVariableInBodyAppInBodyLB;
	}

	public void setClsVariableInBodyAppInBodyLB(
			ClsVariableInBodyAppInBodyLB ClsVariableInBodyAppInBodyLB) 
	{
		this.ClsVariableInBodyAppInBodyLB = ClsVariableInBodyAppInBodyLB;
	}

	public ClsVariableInBodyAppInBodyMFA getClsVariableInBodyAppInBodyMFA() 
	{
		return ClsVariableInBodyAppInBodyMFA;
	}

	public void setClsVariableInBodyAppInBodyMFA(
			ClsVariableInBodyAppInBodyMFA ClsVariableInBodyAppInBodyMFA)
	{
		this.ClsVariableInBodyAppInBodyMFA = ClsVariableInBodyAppInBodyMFA;
	}

	public ClsVariableInBodyAppInBodyWC getClsVariableInBodyAppInBodyWC()
	{
		return ClsVariableInBodyAppInBodyWC;
	}

	public void setClsVariableInBodyAppInBodyWC(
			ClsVariableInBodyAppInBodyWC ClsVariableInBodyAppInBodyWC) 
	{
		this.ClsVariableInBodyAppInBodyWC = ClsVariableInBodyAppInBodyWC;
	}





}
