/*
 * Runs the DAOs from the Spring context through one scenario: save a country, a region pointing to
 * it and a town pointing to the region. It then filters, finds, updates, tries a delete and cleans
 * towns. Order matters, because each save needs its referenced entity stored first.
 */
package net.belromex.persistence.tools.test.dao;

import java.util.Collections;

import javax.persistence.PersistenceException;

import net.belromex.persistence.tools.api.dao.constants.OrderType;
import net.belromex.persistence.tools.test.dao.entities.Country;
import net.belromex.persistence.tools.test.dao.entities.Region;
import net.belromex.persistence.tools.test.dao.entities.Town;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Exemple d'utilisation des DAO du contexte Spring
 */
public class DAOExample {

	public static void main(String[] args) {
		// try-with-resources closes the Spring context when the scenario ends or throws.
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
			CountryDAO countryDAO = context.getBean(CountryDAO.SERVICE_NAME, CountryDAO.class);
			RegionDAO regionDAO = context.getBean(RegionDAO.SERVICE_NAME, RegionDAO.class);
			TownDAO townDAO = context.getBean(TownDAO.SERVICE_NAME, TownDAO.class);

			Country country = new Country();
			country.setCode("FR");
			country.setDesignation("France");
			// save fills the generated id on this same instance, so getId is read afterwards.
			countryDAO.save(country);
			System.out.println("save country: id=" + country.getId() + " code=" + country.getCode());

			Region region = new Region();
			region.setCode("IDF");
			region.setDesignation("Ile-de-France");
			region.setCountry(country);
			regionDAO.save(region);
			System.out.println("save region: id=" + region.getId() + " country=" + region.getCountry().getCode());

			Town town = new Town();
			town.setCode("PAR");
			town.setRegion(region);
			townDAO.save(town);
			// The designation is never set here; the printed value is the one generated at insert.
			System.out.println("save town: id=" + town.getId() + " designation=" + town.getDesignation());

			// Filters regions with code IDF, sorted by code ascending, at most 10, fetching the
			// country so its designation is loaded with each region.
			for (Region found : regionDAO.filter(Collections.singletonList((builder, root) -> builder.equal(root.get("code"), "IDF")),
					Collections.singletonMap("code", OrderType.ASC), Collections.singleton("country"), 0, 10)) {
				System.out.println("filter regions code=IDF: " + found.getDesignation() + " in " + found.getCountry().getDesignation());
			}

			Country found = countryDAO.findByPrimaryKey("id", country.getId(), null);
			System.out.println("findByPrimaryKey country " + country.getId() + ": " + found.getDesignation());

			found.setDesignation("République française");
			System.out.println("update country: " + countryDAO.update(found.getId(), found).getDesignation());

			try {
				// Refused because the saved region still references the country; the
				// PersistenceException message names the referencing attribute.
				countryDAO.delete(country.getId());
			} catch (PersistenceException e) {
				System.out.println("delete country refused: " + e.getMessage());
			}

			townDAO.clean();
			// No predicates, sort, fetch or paging: counts every remaining town, which clean has
			// just removed.
			System.out.println("clean towns: " + townDAO.filter(null, null, null, 0, 0).size() + " left");
		}
	}
}
