/*
 * Converts between a code string and an Organo holding it: one direction sets codigo on a new
 * Organo, and the other reads codigo back.
 */
package es.seltedor.eni.conversoreni.mapper.common.metadatos;

import es.seltedor.eni.conversoreni.domain.Organo;

public class OrganoMapper {

    public Organo stringToOrgano(String string) {

        Organo org = new Organo();

        org.setCodigo(string);

        return org;
    }

    
    public String organoToString(Organo organo) {
        return organo.getCodigo();
    }

}
