package jp.ac.calronor.jvo.infra.data.votable;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Values class.</p>
 */
public class Values {
	/**
	 * The id is never null: both constructors fall back to a generated value.
	 */
	private String id;
	private String maxValue;
	private String minValue;
	private boolean maxInclusive;
	private boolean minInclusive;
	private List<Option> optionList;
	
	/**
	 * <p>Constructor for Values.</p>
	 */
	public Values(){
		// Default id is "id" followed by this object's hash code, e.g. "id" + 12345 gives
		// "id12345".
		this.id = "id"+this.hashCode();
	}
	
	/**
	 * <p>Constructor for Values.</p>
	 *
	 * @param id a {@link java.lang.String} object.
	 */
	public Values(String id){
		// A null or empty id gets the same generated form as the no-argument constructor.
		if (id == null || "".equals(id)){
			this.id = "id"+this.hashCode();
		} else {
			this.id = id;
		}
	}

	/**
	 * <p>Getter for the field <code>id</code>.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * <p>Getter for the field <code>maxValue</code>.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getMaxValue() {
		return maxValue;
	}

	/**
	 * <p>getMaxInclusive.</p>
	 *
	 * @return a boolean.
	 */
	public boolean getMaxInclusive() {
		return maxInclusive;
	}
	
	/**
	 * <p>Setter for the fields <code>maxValue</code> and <code>maxInclusive</code>.</p>
	 *
	 * @param max a {@link java.lang.String} object.
	 * @param zaliki a boolean.
	 */
	public void setMax(String max, boolean zaliki) {
		this.maxValue = max;
		this.maxInclusive = zaliki;
	}

	/**
	 * <p>Getter for the field <code>minValue</code>.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getMinValue() {
		return minValue;
	}

	/**
	 * <p>getMinInclusive.</p>
	 *
	 * @return a boolean.
	 */
	public boolean getMinInclusive() {
		return minInclusive;
	}
	
	/**
	 * <p>Setter for the fields <code>minValue</code> and <code>minInclusive</code>.</p>
	 *
	 * @param min a {@link java.lang.String} object.
	 * @param zaliki a boolean.
	 */
	public void setMin(String min, boolean zaliki) {
		this.minValue = min;
		this.minInclusive = zaliki;
	}

	/**
	 * The list is created on first add. The read methods test optionList for null instead of
	 * calling this, so reading never allocates.
	 */
	private List<Option> getOptionList(){
		if (optionList == null){
			optionList = new ArrayList<Option>();
		}
		return optionList;
	}
	
	/**
	 * <p>getOptionCount.</p>
	 *
	 * @return a int.
	 */
	public int getOptionCount(){
		if (optionList == null){
			return 0;
		} else {
			return optionList.size();
		}
	}
	
	/**
	 * <p>addOption.</p>
	 *
	 * @param option a {@link jp.ac.calronor.jvo.infra.data.votable.Option} object.
	 */
	public void addOption(Option option){
		getOptionList().add(option);	
	}
	
	/**
	 * <p>addOption.</p>
	 *
	 * @param name a {@link java.lang.String} object.
	 * @param value a {@link java.lang.String} object.
	 */
	public void addOption(String name, String value){
		Option option = new Option(name, value);
		getOptionList().add(option);		
	}

	/**
	 * <p>getOption.</p>
	 *
	 * @param idx a int.
	 * @return a {@link jp.ac.calronor.jvo.infra.data.votable.Option} object.
	 */
	public Option getOption(int idx){
		// An out-of-range index or an empty list gives null instead of an exception.
		if (optionList == null || idx < 0 || idx >= optionList.size()){
			return null;
		}
		return optionList.get(idx);
	}

}
