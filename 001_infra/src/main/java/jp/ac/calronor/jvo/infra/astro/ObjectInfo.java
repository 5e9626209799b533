/*
 * Serializable holder for one catalog object's name, position, filter, magnitude, redshift, image
 * link, catalog name and zero-point magnitude. The numeric and URL fields also have String setters
 * that parse the text before storing it.
 */
package jp.ac.calronor.jvo.infra.astro;

import java.io.Serializable;
import java.net.URL;

import jp.ac.calronor.jvo.infra.log.JVOLogger;

public class ObjectInfo implements Serializable{

    private String name;
    /**
     * Position values are typed Object, so any kind of value can be stored and readers must cast
     * to whatever the setter was given.
     */
    private Object ra;
    private Object dec;
    private String filter;
    private double mag;
    private double redshift;
    private URL image;
    private String catalog;
    private double zeroMag;

    public String getName(){
	return name;
    }
    public void setName(String name){
	this.name = name;
    }

    public Object getRa(){
	return ra;
    }
    public void setRa(Object ra){
	this.ra = ra;
    }

    public Object getDec(){
	return dec;
    }
    public void setDec(Object dec){
	this.dec = dec;
    }

    public String getFilter(){
	return filter;
    }
    public void setFilter(String filter){
	this.filter = filter;
    }

    public double getMag(){
	return mag;
    }
    public void setMag(double mag){
	this.mag = mag;
    }
    /**
     * Double.parseDouble throws NumberFormatException for non-numeric text before the assignment,
     * so the previous value stays.
     */
    public void setMag(String mag){
	this.mag = Double.parseDouble(mag);
    }

    public double getRedshift(){
	return redshift;
    }
    public void setRedshift(double redshift){
	this.redshift = redshift;
    }
    public void setRedshift(String redshift){
	this.redshift = Double.parseDouble(redshift);
    }

    public URL getImage(){
	return image;
    }
    public void setImage(URL image){
        this.image = image;
    }
    /**
     * A malformed address is logged and swallowed, so the field keeps its previous value instead
     * of failing the caller.
     */
    public void setImage(String image){
        try{
            this.image = new URL(image);
        }catch(Exception e){
            JVOLogger.error("image = " + image, e);
        }
    }

    public String getCatalog(){
	return catalog;
    }
    public void setCatalog(String catalog){
	this.catalog = catalog;
    }

    public void setZeroMag(double zeroMag){
        this.zeroMag = zeroMag;
    }

    public void setZeroMag(String zeroMag){
        setZeroMag( Double.parseDouble(zeroMag) );
    }

    public double getZeroMag(){
        return zeroMag;
    }
}
