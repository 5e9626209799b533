/*
 * Renders a selection option node as text by returning its option string unchanged, without
 * checking for a replacement text.
 */
package jp.ac.calronor.jvo.infra.adql.adapt;

import jp.ac.calronor.jvo.infra.adql.intr.SelectionOptionType;

public class SelectionOptionTypeAdapt extends CommonTypeAdapt {
    private SelectionOptionType option;

    public SelectionOptionTypeAdapt(SelectionOptionType option) {
        super(option);
        this.option = option;
    }

    public String toString() {
        return option.getOption();
    }
}
