/*
 * Subclass of FirmaMapper that inherits every conversion unchanged.
 */
package es.seltedor.eni.conversoreni.mapper.documentoe.firma;

public class FirmaMapperImpl extends FirmaMapper {

    public FirmaMapperImpl() {
        super();
    }
}
