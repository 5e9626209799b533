package jp.ac.calronor.jvo.infra.data.votable;

import java.util.ArrayList;
import java.util.List;

/**
 * Access method for OPTION element. An OPTION may hold nested OPTION elements.
 *
 */
public class Option {
	private String name; // name attribute
	private String value; // value attribute
	private List<Option> optionList;

	// Constructor
	public Option(String n, String v) {
		name = n;
		value = v;
	}

	/**
	 * Get name attribute.
	 * 
	 * @return Value of name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get value attribute.
	 * 
	 * @return Value of value.
	 */
	public String getValue() {
		return value;
	}

	private List<Option> getOptionList() {
		if (optionList == null) {
			optionList = new ArrayList<Option>();
		}
		return optionList;
	}

	/**
	 * Add a nested Option element.
	 */
	public void addOption(Option option) {
		getOptionList().add(option);
	}

	public int getOptionCount() {
		if (optionList == null) {
			return 0;
		}
		return optionList.size();
	}

	public Option getOption(int idx) {
		return getOptionList().get(idx);
	}

}
