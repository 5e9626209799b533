/*
 * Resource subtype that adds a rights list and a capability list, each created on its first add.
 * The six-argument addCapability builds a capability from plain strings. It picks a capability
 * subclass from the standard id, copies the non-empty fields onto it and registers it. It attaches
 * an interface only when a version or an access URL is given.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class Service extends Resource {

    private List<String>          rights;
    private List<Capability>      capability;

    //---------------------------------------- Rights
    public int getRightsCount() {
        if (rights == null) {
            return 0;
        }
        return rights.size();
    }

    /**
     * Returns null when nothing has been added; otherwise an out-of-range idx throws from
     * List.get.
     */
    public String getRights(int idx) {
        if (rights == null) {
            return null;
        }
        return rights.get(idx);
    }

    public String[] getRights() {
        if (rights == null) {
            return new String[0];
        }
        return rights.toArray(new String[0]);
    }

    /**
     * Joins the entries with commas and no spaces; for example ["a","b"] gives "a,b", and no
     * entries gives "".
     */
    public String getRightsSummary() {
        if ( rights == null ){
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for ( int i = 0; i < rights.size(); ++i ){
            if ( i > 0 ){
                sb.append( "," );
            }

            sb.append( rights.get( i ) );
        }
        return sb.toString();
    }

    public void addRights(String rights) {
        if (this.rights == null) {
            this.rights = new ArrayList<String>();
        }
        this.rights.add(rights);
    }

    //---------------------------------------- Capability
    public int getCapabilityCount() {
        if (capability == null) {
            return 0;
        }
        return capability.size();
    }

    public Capability getCapability(int idx) {
        if (capability == null) {
            return null;
        }
        return capability.get(idx);
    }

    public Capability[] getCapability() {
        if (capability == null) {
            return new Capability[0];
        }
        return capability.toArray(new Capability[0]);
    }

    public void addCapability(Capability capability) {
        if (this.capability == null) {
            this.capability = new ArrayList<Capability>();
        }
        this.capability.add(capability);
    }

    /**
     * Delegates with no data model ids.
     */
    public void addCapability( String validationLevel, String standardId,
        String description, String accessURL, String version ){
        addCapability( validationLevel, standardId,
            description, accessURL, version, null );
    }

    /**
     * Only the empty string counts as absent, so null arguments are not skipped and reach the
     * setters. A TAP standard id yields a CapabilityForTAP with one data model for each non-null,
     * non-empty id; for example {"x", null, ""} adds one model. TAP, SIA, SSA and ConeSearch ids
     * get interface type "ParamHTTP"; any other id keeps a plain Capability and "WebBrowser".
     */
    public void addCapability( String validationLevel, String standardId,
        String description, String accessURL, String version,
        String[] dataModelId ) {

        Capability cap = new Capability();
        String interfaceType = "WebBrowser";

        if ( "ivo://ivoa.net/std/TAP".equals( standardId ) == true ){
            CapabilityForTAP tapCap = new CapabilityForTAP();
            if ( dataModelId != null && dataModelId.length > 0 ){
                for ( int i = 0; i < dataModelId.length; ++i ){
                    if ( dataModelId[ i ] == null
                        || "".equals( dataModelId[ i ] ) == true ){

                        continue;
                    }

                    DataModelType model = new DataModelType();
                    model.setIvoId( dataModelId[ i ] );
                    tapCap.addDataModel( model );
                }
            }
            cap = tapCap;
            interfaceType = "ParamHTTP";

        } else if ( "ivo://ivoa.net/std/SIA".equals( standardId ) == true ){
            cap = new CapabilityForSIA();
            interfaceType = "ParamHTTP";

        } else if ( "ivo://ivoa.net/std/SSA".equals( standardId ) == true ){
            cap = new CapabilityForSSA();
            interfaceType = "ParamHTTP";

        } else if ( "ivo://ivoa.net/std/ConeSearch".equals( standardId ) == true ){
            cap = new CapabilityForCone();
            interfaceType = "ParamHTTP";
        }

        if ( "".equals( validationLevel ) == false ){
            cap.addValidationLevel( validationLevel );
        }
        if ( "".equals( standardId ) == false ){
            cap.setStandardID( standardId );
        }
        if ( "".equals( description ) == false ){
            cap.setDescription( description );
        }
        // The capability is listed before its interface is attached; the interface added below
        // still shows up because the list holds this same object.
        addCapability( cap );

        int count = 0;
        Interface intf = new Interface();
        if ( "".equals( version ) == false ){
            intf.setVersion( version );
            ++count;
        }
        if ( "".equals( accessURL ) == false ){
            intf.addAccessURL( accessURL );
            ++count;
        }

        intf.setType( interfaceType );
        // When both version and accessURL are empty, no interface is attached; for example
        // addCapability("", id, "", "", "") leaves the capability with none.
        if ( count > 0 ){
            cap.addInterface( intf );
        }
    }

}
