package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class Coverage{
    /** Metadata Elements */
    private List<Waveband> waveband;
    /**
     * Float rather than float, so null means not set, which is distinct from 0.
     */
    private Float regionOfRegard;

    /**
     * WavebandCount
     * @see jp.ac.calronor.jvo.infra.data.resource.Coverage#waveband
     * @return int
     */
    public int getWavebandCount(){
        // The waveband list is created by the first add. Until then, the count is 0 and the array
        // getter returns an empty array.
        if(waveband == null){
            return 0;
        }else{
            return this.waveband.size();
        }
    }
    /**
     * Waveband
     * @see jp.ac.calronor.jvo.infra.data.resource.Coverage#waveband
     * @param index
     * @return Waveband
     */
    public Waveband getWaveband(int index){
        if(waveband == null){
            return null;
        }else{
            return this.waveband.get(index);
        }
    }
    /**
     * Waveband
     * @see jp.ac.calronor.jvo.infra.data.resource.Coverage#waveband
     * @return Waveband[]
     */
    public Waveband[] getWaveband(){
        if(waveband == null){
            return new Waveband[0];
        }else{
            return this.waveband.toArray(new Waveband[0]);
        }
    }
    /**
     * Waveband
     * @see jp.ac.calronor.jvo.infra.data.resource.Coverage#waveband
     * @param waveband
     */
    public void addWaveband(Waveband waveband){
        if(this.waveband == null){
            this.waveband = new ArrayList<Waveband>();
        }
        this.waveband.add(waveband);
    }
    /**
     * Waveband
     * @see jp.ac.calronor.jvo.infra.data.resource.Coverage#waveband
     * @param waveband
     */
    public void addWaveband(String waveband){
        // The text is converted before the list is touched. If fromValue throws, nothing is added
        // and the list is left as it was.
        Waveband w = Waveband.fromValue(waveband);
        this.addWaveband(w);
    }
    /**
     * RegionOfRegard
     * @return Float
     */
    public Float getRegionOfRegard(){
        return regionOfRegard;
    }
    /**
     * RegionOfRegard
     * @param regionOfRegard
     */
    public void setRegionOfRegard(Float regionOfRegard){
        this.regionOfRegard = regionOfRegard;
    }
} // End of 'Coverage' class
