package net.midalor.control;

/**
 * Declares a source that hands back one short sample per call.
 */
public interface SampleSource {

    public short readSample();

}
